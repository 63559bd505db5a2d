package app.collect

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState

suspend fun pageCollector(
    source: InteractionSource,
    state: MutableState<*>
) {
    // A fresh buffer per call keeps collected items from separate collections apart.
    val buffer = ArrayList<Any?>()

    source
        .interactions
        .collect(CollectorDispatch(0, buffer, state))
}
