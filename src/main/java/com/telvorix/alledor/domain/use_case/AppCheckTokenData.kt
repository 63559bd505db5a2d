/*
 * Holds a single token string, empty by default.
 */
package com.telvorix.alledor.domain.use_case

data class AppCheckTokenData(val token: String = "")
