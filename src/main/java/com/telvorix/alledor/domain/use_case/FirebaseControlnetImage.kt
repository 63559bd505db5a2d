/*
 * Pairs a Controlnet job with its status, processed image URL, artist and app version; it counts
 * as complete only when status equals "complete", and toControlNet copies the processed URL into
 * the Controlnet.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.Controlnet
import com.telvorix.alledor.domain.model.UserProfile

data class FirebaseControlnetImage(
    val controlnet: Controlnet = Controlnet(),
    val status: String = CREATED,
    val processed_image_url: String = "",
    val artist: UserProfile = UserProfile(),
    val appVersion: Int = 100759
) {
    val isComplete get() = status == COMPLETE

    fun toControlNet(): Controlnet =
        controlnet.copy(processed_image_url = processed_image_url)

    companion object {
        const val COMPLETE = "complete"
        const val CREATED = "created"
    }
}
