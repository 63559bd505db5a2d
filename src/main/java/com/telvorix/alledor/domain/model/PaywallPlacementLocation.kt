/*
 * Lists the fixed screen locations where a paywall can appear. Each location carries the base
 * string that PaywallPlacementIds uses both as a lookup key and as the prefix for
 * screen-size-specific keys. Because each object is a singleton, locations can be compared by
 * identity and matched exhaustively in a when.
 */
package com.telvorix.alledor.domain.model

sealed class PaywallPlacementLocation(
    val basePlacementId: String,
) {
    data object Onboarding: PaywallPlacementLocation(ONBOARDING_PLACEMENT_ID)
    data object Settings: PaywallPlacementLocation(SETTINGS_PLACEMENT_ID)
    data object SmallNavBar: PaywallPlacementLocation(SMALL_NAV_BAR_PLACEMENT_ID)
    data object LandingPage: PaywallPlacementLocation(LANDING_PAGE_PLACEMENT_ID)
    data object UserProfile: PaywallPlacementLocation(USER_PROFILE_PLACEMENT_ID)
    data object PushNotification: PaywallPlacementLocation(PUSH_NOTIFICATION_PLACEMENT_ID)
    data object PremiumContent: PaywallPlacementLocation(PREMIUM_CONTENT_PLACEMENT_ID)
    data object Support : PaywallPlacementLocation(SUPPORT_PLACEMENT_ID)
    data object LoadingView : PaywallPlacementLocation(LOADING_VIEW_PLACEMENT_ID)
    
    /**
     * Configured placement map keys must equal one of these strings exactly, optionally followed
     * by an underscore and a screen size name.
     */
    companion object {
        const val ONBOARDING_PLACEMENT_ID = "onboarding"
        const val SETTINGS_PLACEMENT_ID = "settings"
        const val SMALL_NAV_BAR_PLACEMENT_ID = "small_nav_bar"
        const val LANDING_PAGE_PLACEMENT_ID = "landing_page"
        const val USER_PROFILE_PLACEMENT_ID = "user_profile"
        const val PREMIUM_CONTENT_PLACEMENT_ID = "premium_content"
        const val PUSH_NOTIFICATION_PLACEMENT_ID = "push_notification"
        const val SUPPORT_PLACEMENT_ID = "support"
        const val LOADING_VIEW_PLACEMENT_ID = "loading_view"

        /**
         * Every call returns PushNotification, whatever paywallId is passed.
         */
        fun fromNotification(paywallId: String): PaywallPlacementLocation {
            return PushNotification
        }
    }
}
