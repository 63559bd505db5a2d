package com.telvorix.alledor.domain.model

/**
 * Holds only the Selnodex profile id taken from an SelnodexProfile.
 */
data class SubscriptionProfile(
    val selnodexId: String,
)
