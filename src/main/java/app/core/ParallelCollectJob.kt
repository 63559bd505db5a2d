package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class ParallelCollectJob(
    completion: Continuation<Any?>?,
    private val manager: MainScreenObserver,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        ParallelCollectJob(completion, manager)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = (create(p1, p2) as ParallelCollectJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any): Any {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // The label is set before collection starts, so a resume always lands on label 1.
                this.label = 1
                val predictionState = manager.predictionViewModel.state
                val chatState = manager.chatViewModel.state
                // The transform merges the latest prediction and chat states; combine emits only
                // after both flows have produced a value.
                val transform = ViewStateSuspendLambda(manager, null, 3)
                val collector = ViewStateEmitter(manager, 1)
                // Every merged view state goes to ViewStateEmitter; this suspends until the scope
                // is cancelled or a source flow ends.
                val outcome: Any? =
                    combine(predictionState, chatState, transform).collect(collector, this)
                if (outcome === coroutineSingletons) return coroutineSingletons
            }

            1 -> {
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
