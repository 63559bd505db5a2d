/*
 * Wraps a paywall placement location as a subscription event whose equality and hash depend only
 * on that location, so two instances with the same placement compare equal.
 */
package app.core

import com.telvorix.alledor.domain.model.PaywallPlacementLocation

class AppActionProfile(val placementLocation: PaywallPlacementLocation) : SubscriptionEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppActionProfile) return false

        if (placementLocation != other.placementLocation) return false

        return true
    }

    override fun hashCode(): Int {
        return placementLocation.hashCode()
    }

    override fun toString(): String {
        // The text uses the OpenPaywall label, not the class name.
        return "OpenPaywall(placementLocation=$placementLocation)"
    }
}
