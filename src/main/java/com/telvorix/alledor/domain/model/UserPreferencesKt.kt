package com.telvorix.alledor.domain.model

import util.daysBetween
import java.util.Date

/**
 * Premium, or within one day of the purchase date, counts as premium.
 */
fun UserPreferences.isPremiumOrGrace(): Boolean {
    return premium || daysBetween(
        premiumPurchaseDate,
        Date()
    ) <= 1
}
