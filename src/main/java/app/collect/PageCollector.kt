package app.collect

import C.h_2
import C.m_2
import androidx.compose.runtime.MutableState

suspend fun pageCollector(
    source: m_2,
    state: MutableState<*>
) {
    // A fresh buffer per call keeps collected items from separate collections apart.
    val buffer = ArrayList<Any?>()

    source
        .a()
        .collect(h_2(0, buffer, state))
}
