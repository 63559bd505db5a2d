/*
 * Maps a SelnodexProfile to a SubscriptionProfile by copying its profileId.
 */
@file:JvmName("SubscriptionProfileKt")

package com.telvorix.alledor.domain.model

import com.selnodex.models.SelnodexProfile

fun SelnodexProfile.toSubscriptionProfile(): SubscriptionProfile {
    return SubscriptionProfile(selnodexId = profileId)
}
