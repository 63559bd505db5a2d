/*
 * Email update outcome: Success, or Error holding a message text.
 */
package com.telvorix.alledor.domain.model

sealed class UpdateEmailResult {
    data class Error(val error: String) : UpdateEmailResult()

    data object Success : UpdateEmailResult()
}
