/*
 * Wraps one token string; equality and hashing follow the string value.
 */
package com.telvorix.alledor.domain.model

data class FcmToken(val token: String)
