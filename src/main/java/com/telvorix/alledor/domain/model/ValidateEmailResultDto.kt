/*
 * Converts a success flag and message into the sealed validation result, keeping the message only
 * on failure.
 */
package com.telvorix.alledor.domain.model

data class ValidateEmailResultDto(
    val success: Boolean = false,
    val message: String = ""
) {
    fun toValidateEmailResult(): ValidateEmailResult {
        return if (success) ValidateEmailResult.Success
        else ValidateEmailResult.Failure(message)
    }
}
