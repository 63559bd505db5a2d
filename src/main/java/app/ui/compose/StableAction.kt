package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * One callback instance for the whole composition that always runs the latest [action], so
 * passing it on does not make the receiver recompose when the action is rebuilt.
 */
@Composable
fun rememberStableAction(action: () -> Any?): () -> Unit {
    val latest = rememberUpdatedState(action)
    // Unkeyed, so the same lambda is returned for this call site's lifetime; the action's result
    // is dropped.
    return remember { { latest.value() } }
}
