/*
 * Walks the remote ad data and reloads each mapped ad whose current state is neither
 * TextRowContent.Empty nor ContentState.Hidden, with each reload in its own coroutine.
 */
package ads

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private class AdStateCollector(
    private val holder: AdMapHolder,
    private val activity: Activity,
) {
    suspend fun CoroutineScope.collectStates() {
        holder.remoteData.adData.forEach { adRemoteData ->
            val adController = holder.adMap[adRemoteData.id] ?: return@forEach
            // first() suspends until the state flow emits and then reads only that one snapshot.
            val currentState = adController.state.first()
            if (currentState != TextRowContent.Empty && currentState != ContentState.Hidden) {
                // Launched in the receiver scope, so collectStates returns without waiting for the
                // reloads.
                launch { adController.reloadAd(activity) }
            }
        }
    }
}
