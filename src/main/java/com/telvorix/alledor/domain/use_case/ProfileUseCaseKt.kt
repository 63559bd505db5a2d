@file:JvmName("ProfileUseCaseKt")

package com.telvorix.alledor.domain.use_case

import android.util.Patterns

/**
 * True when the whole string is a web URL; an empty string is not valid.
 */
fun isValidUrl(url: String): Boolean = url.isNotEmpty() && Patterns.WEB_URL.matcher(url).matches()
