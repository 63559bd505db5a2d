/*
 * Premium when flagged, or when daysBetween purchase and now is at most 1.
 */
package com.telvorix.alledor.domain.model

import app.core.daysBetween
import java.util.Date

fun UserPreferences.isPremiumOrGrace(): Boolean {
    return premium || premiumPurchaseDate.daysBetween(
        Date()
    ) <= 1
}
