/*
 * Wraps a login token string, which defaults to empty when omitted.
 */
package com.telvorix.alledor.domain.model

data class LoginToken(
    val loginToken: String = ""
)
