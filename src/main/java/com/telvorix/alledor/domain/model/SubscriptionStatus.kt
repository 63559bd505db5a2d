/*
 * Subscription flags; isPremiumOrGrace is true when either flag is set.
 */
package com.telvorix.alledor.domain.model

data class SubscriptionStatus(
    val premium: Boolean = false,
    val gracePeriod: Boolean = false,
) {
    fun isPremiumOrGrace() = premium || gracePeriod
}
