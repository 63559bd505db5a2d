package app.ui.compose

import com.telvorix.alledor.domain.model.UserProfile

/**
 * Lambda helpers that update UserProfile state.
 * variant 0: update selectedProfile only when changed.
 * variant 1: update userProfile only when changed.
 */
class ProfileUpdateLambda(val variant: Int) {
    /**
     * Returning the same instance when the profile is equal lets callers detect "no change" by
     * identity. Any variant other than 0 updates userProfile.
     */
    suspend operator fun invoke(appState: AppState, profile: UserProfile): AppState = when (variant) {
        0 -> if (profile != appState.selectedProfile) appState.copy(selectedProfile = profile) else appState
        else -> if (profile != appState.userProfile) appState.copy(userProfile = profile) else appState
    }
}
