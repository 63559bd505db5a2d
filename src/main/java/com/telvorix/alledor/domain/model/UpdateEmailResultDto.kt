/*
 * Converts to UpdateEmailResult: success true yields Success; anything else yields Error with the
 * error text.
 */
package com.telvorix.alledor.domain.model

data class UpdateEmailResultDto(
    val success: Boolean = false,
    val error: String = "",
) {
    fun toUpdateEmailResult(): UpdateEmailResult =
        when (success) {
            true -> UpdateEmailResult.Success
            else -> UpdateEmailResult.Error(error = error)
        }
}
