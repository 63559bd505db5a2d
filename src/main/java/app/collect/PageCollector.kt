/*
 * Collects what source.a() returns, using an h_2 collector given a new empty buffer and the state.
 */
package app.collect

import C.h_2
import C.m_2
import i0.b0_2

suspend fun pageCollector(
    source: m_2,
    state: b0_2
) {
    val buffer = ArrayList<Any?>()

    source
        .a()
        .collect(h_2(0, buffer, state))
}
