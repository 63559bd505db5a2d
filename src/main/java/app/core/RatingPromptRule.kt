/*
 * Decides whether to show the rating prompt from the remote config's thresholds, the user's
 * predictions, install date, last prompt date and current route, and returns that flag paired with
 * the config's data.
 */
package app.core

import app.ui.compose.ScreenRoute
import com.telvorix.alledor.domain.model.RatingPromptData
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.UserProfile
import java.util.Date

/** Decides whether the rating prompt should display. */
internal suspend fun resolveRatingPrompt(
    preferences: UserPreferences,
    config: RemoteConfig,
    profile: UserProfile,
    route: ScreenRoute,
): Pair<Boolean, RatingPromptData> {
    val data = config.ratingPromptData
    val now = Date()
    // Every condition must hold, and && stops at the first false one; with minPredictions 5, a
    // user with 4 predictions gets false whatever the dates say.
    val shouldShow =
        data.showRatingPrompt &&
            profile.userStats.totalPredictions >= data.minPredictions &&
            preferences.initialInstallDate.daysBetween(now) >= data.minDays &&
            preferences.ratingDisplayed.daysBetween(now) >= data.minDaysToRedisplay &&
            route.route == data.routeToDisplayOn
    // The data comes back even when the flag is false.
    return shouldShow to data
}
