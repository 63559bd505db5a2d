package com.telvorix.alledor.domain.model

import app.ui.composables.p3_2
import java.util.UUID

data class UserMessage(
    val message: String = "",
    val duration: p3_2 = p3_2.Short,
    val actionLabel: String? = null,
    val messageAction: MessageAction = MessageAction.None,
    val imageId: Int? = null,
    val id: String = UUID.randomUUID().toString()
)
