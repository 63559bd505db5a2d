package app.ui.compose

/**
 * Reads one part of the UI state for the follow stats section: kind 0 the user's profile, any
 * other kind the follow stats.
 */
class FollowStatsSelector(val kind: Int) : (Any?) -> Any? {
    /**
     * A state that is not a UiState throws ClassCastException in either branch.
     */
    override fun invoke(state: Any?): Any? = when (kind) {
        0 -> (state as UiState).userProfile
        else -> (state as UiState).followStats
    }
}
