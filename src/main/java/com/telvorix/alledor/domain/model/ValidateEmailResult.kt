/*
 * Represents email validation as either success or a failure carrying a message.
 */
package com.telvorix.alledor.domain.model

sealed class ValidateEmailResult {
    data object Success : ValidateEmailResult()
    data class Failure(val message: String) : ValidateEmailResult()
}
