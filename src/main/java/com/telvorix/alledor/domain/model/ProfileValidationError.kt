/*
 * Pairs a numeric code with a message for one validation error.
 */
package com.telvorix.alledor.domain.model

data class ProfileValidationError(
    val code: Int = 0,
    val msg: String = ""
)
