/*
 * Maps each incoming ScreenRoute to a flow and forwards that flow's values downstream.
 */
package app.core

import app.ui.compose.ScreenRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

class FilterTransformLambda(
    private val allowedItems: List<ScreenRoute>,
    private val mapTransform: () -> Flow<Any?>
) : suspend (FlowCollector<Any?>, ScreenRoute) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, item: ScreenRoute) {
        // Membership uses equals; an allowed route invokes mapTransform once per route and
        // re-emits its values, while any other route, or every route when allowedItems is empty,
        // contributes emptyFlow and emits nothing.
        val targetFlow = if (item in allowedItems) {
            mapTransform.invoke()
        } else {
            emptyFlow()
        }

        collector.emitAll(targetFlow)
    }
}
