/*
 * Keeps user preferences in step with updates. Queued PreferenceUpdate lists are folded into the
 * current preferences and the queue is cleared. Visiting a main route queues a SaveRoute update,
 * and a Unit signal writes the current preferences to storage.
 */
package app.core

import com.telvorix.alledor.domain.logic.PreferenceUpdate
import app.ui.compose.ScreenRoute
import kotlinx.coroutines.flow.update

object PreferenceUpdateCollectorHelper {
    suspend fun PreferencesObserver.applyPreferenceUpdates(updates: List<PreferenceUpdate>) {
        // The fold starts from the value firstValue returns. Updates are applied in list order, so
        // a later update sees the result of the earlier ones.
        var newPrefs = preferencesViewModel.userPreferences.firstValue()
        updates.forEach { update ->
            newPrefs = preferencesUseCase.updatePreferences(newPrefs, update)
        }
        val localUpdate = newPrefs
        preferencesViewModel.userPreferencesState.value = localUpdate
        // Emptying the queue after publishing keeps the same updates from being applied twice.
        // With an empty list, the preferences are republished unchanged and the queue is still
        // cleared.
        preferencesViewModel.preferenceUpdatesState.update { emptyList() }
    }

    suspend operator fun PreferencesObserver.invoke(route: ScreenRoute) {
        // Only routes listed in mainRoutes are remembered; any other route queues nothing.
        if (route.route in ScreenRoute.mainRoutes) preferencesViewModel.addPreferenceUpdate(
            PreferenceUpdate.SaveRoute(route)
        )
    }

    suspend operator fun PreferencesObserver.invoke(updates: List<PreferenceUpdate>) {
        applyPreferenceUpdates(updates)
    }

    /**
     * Saves whatever userPreferences holds at this moment, so updates applied before the call are
     * included.
     */
    suspend operator fun PreferencesObserver.invoke(isSaving: Unit) {
        preferencesUseCase.savePreferences(
            context = context,
            newPrefs = preferencesViewModel.userPreferences.value
        )
    }
}
