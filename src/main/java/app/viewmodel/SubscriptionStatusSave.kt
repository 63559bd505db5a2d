package app.viewmodel

import com.selnodex.models.SelnodexProfile

/**
 * Links a user id to that user's Selnodex subscription profile.
 */
data class SubscriptionStatusSave(
    val userId: String,
    val profile: SelnodexProfile
)
