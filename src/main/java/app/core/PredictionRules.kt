/*
 * Holds three helper instances and a static NSFW check that turns subscription, profile,
 * preference and user data into flags for the remote config's NSFW rules.
 */
package app.core

import app.ui.compose.ComposableSingletons
import app.ui.compose.ModelRegistry
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.SubscriptionStatus
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.use_case.UserProfileRuleEnforcer

class PredictionRules {

    val subscriptionStatusHelper: ModelRegistry = ModelRegistry()

    private val userProfileRule: UserProfileRuleEnforcer = UserProfileRuleEnforcer()

    val userStatsHelper: ComposableSingletons = ComposableSingletons()

    /**
     * isNsfwAllowed holds no rule of its own. It passes four derived flags to
     * remoteConfig.nsfwRules.isAllowNSFW. Premium counts as true during a grace period too, and
     * the prediction total comes from the profile's stats. The decision can therefore change with
     * remote config and without an app update.
     */
    companion object {
        /**
         * Returns true if the user is allowed to view NSFW content.
         */
        @JvmStatic
        fun isNsfwAllowed(
            remoteConfig: RemoteConfig,
            subscriptionStatus: SubscriptionStatus,
            userProfile: UserProfile,
            userPreferences: UserPreferences,
            currentUser: User,
        ): Boolean = remoteConfig.nsfwRules.isAllowNSFW(
            isPremium = subscriptionStatus.isPremiumOrGrace(),
            totalPredictions = userProfile.userStats.totalPredictions,
            isAgreeNSFW = userPreferences.isAgreeNSFW,
            isAnonymous = currentUser.isAnonymous()
        )
    }
}
