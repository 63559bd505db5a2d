/*
 * Snackbar message data; the default id is a new random UUID per instance, so otherwise equal
 * messages still differ.
 */
package com.telvorix.alledor.domain.model

import androidx.compose.material3.SnackbarDuration
import java.util.UUID

data class UserMessage(
    val message: String = "",
    val duration: SnackbarDuration = SnackbarDuration.Short,
    val actionLabel: String? = null,
    val messageAction: MessageAction = MessageAction.None,
    val imageId: Int? = null,
    val id: String = UUID.randomUUID().toString()
)
