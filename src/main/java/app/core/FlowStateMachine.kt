@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

/**
 * Collector behind FlowTransform's take step (kind 5): passes on the first [TAKE_COUNT] values and
 * then aborts the upstream with [owner] as the abort's owner, so only the FlowTransform collection
 * that made this collector catches it. [consumed] counts the values seen in that one collection.
 */
class FlowStateMachine(
    private val consumed: Ref.IntRef,
    private val downstream: FlowCollector<Any?>,
    private val owner: Any,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        consumed.element++
        downstream.emit(value)
        // Checked after emitting, so with TAKE_COUNT 1 the first value still reaches downstream
        // before the abort stops the upstream.
        if (consumed.element >= TAKE_COUNT) {
            // The owner lets that collection tell its own abort from one thrown by a nested take.
            throw AbortFlowException(owner)
        }
    }

    private companion object {
        const val TAKE_COUNT = 1
    }
}
