package app.core

import app.ui.compose.ScreenRoute
import com.telvorix.alledor.domain.model.RatingPromptData
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.UserProfile
import kotlin.coroutines.Continuation

/**
 * The combine step of [PaywallStateCollector]'s rating prompt check: from the loaded preferences,
 * the profile, the current route and the remote config it gives (show, data), data being the
 * config's rating prompt data and show whether all of its conditions hold. The rule is
 * resolveRatingPrompt's. The collector
 * builds it with its observer (an ActivityLifecycleObserver, typed Any? so this file does not
 * depend on that one), no continuation and kind 0; only the four values are read.
 */
class PaywallStateCombiner(
    observer: Any?,
    continuation: Continuation<Unit>?,
    kind: Int,
) : suspend (Any?, UserProfile, ScreenRoute, RemoteConfig) -> Pair<Boolean, RatingPromptData> {
    /**
     * The constructor arguments are never kept; each call depends only on the four values passed
     * in.
     */
    override suspend fun invoke(
        preferences: Any?,
        profile: UserProfile,
        route: ScreenRoute,
        config: RemoteConfig,
    ): Pair<Boolean, RatingPromptData> {
        // The cast fails for null or any value that is not UserPreferences, so the first combined
        // flow must emit only loaded preferences.
        return resolveRatingPrompt(preferences as UserPreferences, config, profile, route)
    }
}
