/*
 * A Flow wrapper that uses kind to choose the collector placed between upstream and the downstream
 * collector. Kinds 0 to 17 use FlowMapper, 18 to 26 use FilterCollector, 27 uses
 * StateMapCollector, and any other value uses a FlowStateMachine. The Suppress lets the file reach
 * the library-internal AbortFlowException. Each collect builds a new wrapper, so separate
 * collections share no state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import app.viewmodel.StateMapCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FlowTransform(val upstream: Flow<Any?>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // The second argument is a separate code from kind, so kind 4 passes 9 to FlowMapper,
            // not 4.
            0 -> upstream.collect(FlowMapper(collector, 0))
            1 -> upstream.collect(FlowMapper(collector, 2))
            2 -> upstream.collect(FlowMapper(collector, 5))
            3 -> upstream.collect(FlowMapper(collector, 6))
            4 -> upstream.collect(FlowMapper(collector, 9))
            5 -> upstream.collect(FlowMapper(collector, 10))
            6 -> upstream.collect(FlowMapper(collector, 11))
            7 -> upstream.collect(FlowMapper(collector, 12))
            8 -> upstream.collect(FlowMapper(collector, 13))
            9 -> upstream.collect(FlowMapper(collector, 15))
            10 -> upstream.collect(FlowMapper(collector, 17))
            11 -> upstream.collect(FlowMapper(collector, 19))
            12 -> upstream.collect(FlowMapper(collector, 21))
            13 -> upstream.collect(FlowMapper(collector, 22))
            14 -> upstream.collect(FlowMapper(collector, 23))
            15 -> upstream.collect(FlowMapper(collector, 26))
            16 -> upstream.collect(FlowMapper(collector, 28))
            17 -> upstream.collect(FlowMapper(collector, 29))
            18 -> upstream.collect(FilterCollector(collector, 0))
            19 -> upstream.collect(FilterCollector(collector, 7))
            20 -> upstream.collect(FilterCollector(collector, 12))
            21 -> upstream.collect(FilterCollector(collector, 14))
            22 -> upstream.collect(FilterCollector(collector, 18))
            23 -> upstream.collect(FilterCollector(collector, 19))
            24 -> upstream.collect(FilterCollector(collector, 24))
            25 -> upstream.collect(FilterCollector(collector, 25))
            26 -> upstream.collect(FilterCollector(collector, 26))
            27 -> upstream.collect(StateMapCollector(collector, 3))
            else -> {
                // A fresh lock for each collect marks the aborts that belong to this collection.
                // The IntRef is handed to the state machine for this run only.
                val lock = Any()
                val holder = kotlin.jvm.internal.Ref.IntRef()
                // An abort that carries this lock as its owner is caught, so collect returns
                // normally instead of failing.
                try {
                    upstream.collect(FlowStateMachine(holder, collector, lock, 5))
                } catch (e: AbortFlowException) {
                    // an abort raised for another owner is passed on
                    if (e.owner !== lock) throw e
                }
            }
        }
    }
}
