/*
 * A suspend reducer that replaces one map field of AppState with the incoming map. Mode 0 targets
 * styles and any other mode targets suggestions. An equal map returns the same state instance.
 */
package app.ui.compose

class StateMapUpdater(
    private val mode: Int,
) : suspend (AppState, Map<*, *>) -> AppState {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(state: AppState, changes: Map<*, *>): AppState {
        val currentState = state
        val newChanges = changes

        return when (mode) {
            0 -> {
                if (newChanges != currentState.styles) {
                    // The unchecked cast is not checked per entry at runtime, so wrong key or
                    // value types surface only on later access.
                    currentState.copy(styles = newChanges as Map<String, app.StyleState>)
                } else {
                    currentState
                }
            }

            else -> {
                if (newChanges != currentState.suggestions) {
                    currentState.copy(suggestions = newChanges as Map<String, app.core.PromptSuggestions>)
                } else {
                    currentState
                }
            }
        }
    }
}
