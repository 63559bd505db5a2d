/*
 * Holds string attributes as an observable map, updated one key at a time.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AttributesViewModel: ViewModel() {
    val valuesState = MutableStateFlow(mapOf<String, String>())
    val values = valuesState.asStateFlow()

    fun putValue(key: String, value: String) {
        // Copies the map rather than mutating it, so collectors get a new value; a repeated key
        // overwrites its old value.
        valuesState.update { map ->
            map.toMutableMap().apply { put(key, value) }
        }
    }
}
