/*
 * Suspend function on a TransitionScope that builds a ValueCollector from the scope and vm, then
 * calls FlowBuffers.collectPage with page, index, 100 and the layout density.
 */
package app.chat

import app.lambda.TransitionScope
import app.lazylayout.FlowBuffers

class StateCollector(
    val vm: ViewModelHandle,
    val page: Int,
    val index: Int
) : suspend (TransitionScope) -> Unit {
    override suspend fun invoke(scope: TransitionScope) {
        val collector = ValueCollector(scope, vm, 0)
        val entry = vm.layoutInfo.value as HandleState
        FlowBuffers.collectPage(collector, page, index, 100, entry.density)
    }
}
