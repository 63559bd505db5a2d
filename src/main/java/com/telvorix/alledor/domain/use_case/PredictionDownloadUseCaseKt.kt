@file:JvmName("PredictionDownloadUseCaseKt")

package com.telvorix.alledor.domain.use_case

import java.util.regex.Pattern

/**
 * Sanitizes a string to be a valid filename by removing illegal characters.
 * Also removes other non-printable characters and ensures the length is reasonable.
 *
 * @param maxLength The maximum allowed length for the resulting filename (default is 50).
 */
fun String.toSafeFileName(maxLength: Int = 50): String {
    // 1. Remove common illegal characters for file names (e.g., /, \, :, *, ?, ", <, >, |)
    val illegalChars = Pattern.compile("[\\\\/:*?\"<>|]")
    // 2. Remove characters outside the Basic Multilingual Plane
    val nonUnicode = Pattern.compile("[^\\u0000-\\uFFFF]")

    // The steps run in order: illegal characters are removed before the trim, so a name can shrink
    // to blank. The trim happens before take, so "  a/b  " becomes "ab". The result is at most
    // maxLength characters and may be empty.
    return this
        .let { illegalChars.matcher(it).replaceAll("") }
        .let { nonUnicode.matcher(it).replaceAll("") }
        // 3. Remove control characters, then trim surrounding whitespace
        .filter { !it.isISOControl() }
        .trim()
        // 4. Take the first maxLength characters (default is 50)
        .take(maxLength)
}
