/*
 * Derives the settings view state from the current user data, remote config, subscription status,
 * preferences and profile.
 */
package app.core

internal class UiStateCombiner(private val observer: `MainScreenObserver`) {
    suspend fun combine(user: com.telvorix.alledor.domain.model.`User`, data: kotlin.collections.`Map`<String, String>, remoteConfig: com.telvorix.alledor.domain.model.`RemoteConfig`, status: com.telvorix.alledor.domain.model.`SubscriptionStatus`, prefs: com.telvorix.alledor.domain.model.`UserPreferences`, profile: com.telvorix.alledor.domain.model.`UserProfile`): app.ui.compose.`SettingsViewState` {
        // The string must equal "true" exactly, so "TRUE" or a missing key gives false. Even when
        // it matches, the highlight is shown only if PredictionRules disallows NSFW.
        val highlightNSFW = data["highlight_nsfw"] == "true" && !app.core.`PredictionRules`.isNsfwAllowed(remoteConfig, status, profile, prefs, user)
        // Shown only with a non-empty free week URL and a status that is neither premium nor
        // grace.
        val showFreeWeek = remoteConfig.freeWeekUrl.isNotEmpty() && !status.isPremiumOrGrace()
        return app.ui.compose.`SettingsViewState`(highlightNSFW, showFreeWeek, status.isPremiumOrGrace(), remoteConfig.freeWeekUrl)
    }
}
