/*
 * Groups an image processing request's control data, artist, token and reply id.
 */
package com.telvorix.alledor.domain.model

data class ImageProcessingRequestData(
    val imageData: Controlnet = Controlnet(),
    val artist: UserProfile = UserProfile(),
    val token: MonaiToken = MonaiToken(),
    val replyId: String = ""
)
