/*
 * Collects paywall state only while the lifecycle owner is at least STARTED. repeatOnLifecycle
 * launches the PaywallFlowCollector for the AuthCoordinator each time STARTED is reached and
 * cancels it when the owner drops below that state. The job stays suspended until
 * repeatOnLifecycle returns, then finishes with Unit.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class LifecycleStartedJob(
    completion: Continuation<Any?>?,
    private val viewModel: AuthCoordinator,
    private val lifecycleOwner: LifecycleOwner,
) : SuspendLambda(1, completion),
    Function1<Continuation<Any?>, Any?> {
    private var label = 0

    override fun create(completion: Continuation<Any?>): Continuation<Any?> =
        LifecycleStartedJob(completion, viewModel, lifecycleOwner)

    override fun invoke(p1: Continuation<Any?>): Any? = (create(p1) as LifecycleStartedJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                val lifecycle = lifecycleOwner.lifecycle
                val state = Lifecycle.State.STARTED
                val collector = PaywallFlowCollector(viewModel, null)
                this.label = 1
                // Returning the suspended marker hands control back, and label 1 makes the later
                // resume reach the final return.
                if (lifecycle.repeatOnLifecycle(state, collector, this) == coroutineSingletons) {
                    return coroutineSingletons
                }
            }

            // Reached after repeatOnLifecycle ends, which is once the lifecycle is destroyed.
            1 -> {
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
