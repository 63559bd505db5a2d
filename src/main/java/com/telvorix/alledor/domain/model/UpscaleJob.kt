/*
 * Image and callback URLs plus an optional user ID and token.
 */
package com.telvorix.alledor.domain.model

data class UpscaleJob(
    val imageUrl: String,
    val callbackUrl: String,
    val userId: String = "",
    val authToken: String = "",
)
