/*
 * Converts a nullable login token into LoginToken, using an empty string for null.
 */
package com.telvorix.alledor.domain.model

data class FirebaseLoginToken(
    val loginToken: String?
){
    fun toLoginToken(): LoginToken{
        return LoginToken(loginToken ?: "")
    }
}
