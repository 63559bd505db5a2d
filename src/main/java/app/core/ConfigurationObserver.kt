/*
 * Stores the activity's current Configuration in the owner's config state, wrapped in
 * ConfigHolder, then collects that state for as long as the calling coroutine runs, passing each
 * value through StateMapCollector to DeviceInfoCollector.
 */
package app.core

import android.content.Context
import app.alledor.core.ModelHolder2
import app.viewmodel.StateMapCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ConfigurationObserver(val owner: ModelHolder2) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (owner.configState as MutableStateFlow<Any?>).run {
            // Setting the value before collect makes the current configuration the first value
            // collected.
            value = ConfigHolder(
                (owner.activity as Context).resources.configuration
            )
            collect(
                StateMapCollector(
                    DeviceInfoCollector(owner, 0),
                    7
                )
            )
        }
    }
}
