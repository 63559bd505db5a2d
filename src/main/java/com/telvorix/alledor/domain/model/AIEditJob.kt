/*
 * Describes an edit job by image and callback URLs, with userId and authToken empty and prompt
 * null unless given.
 */
package com.telvorix.alledor.domain.model

data class AIEditJob(
    val imageUrl: String,
    val callbackUrl: String,
    val userId: String = "",
    val authToken: String = "",
    val prompt: Prompt? = null
)
