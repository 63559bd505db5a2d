/*
 * Turns a string's UTF-8 bytes into a 32-character lowercase hex MD5 digest.
 */
package com.telvorix.alledor.domain.use_case

import java.security.MessageDigest

fun String.md5Hash(): String {
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    return bytes.joinToString("") { "%02x".format(it) }
}
