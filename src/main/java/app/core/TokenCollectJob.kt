/*
 * Collects predictionViewModel.state from the StartupObserver2 through a FlowStateMachine that
 * carries the lifecycle owner and the token. The job never completes normally: after starting
 * collection it always reports suspension, and a resume at label 1 throws
 * KotlinNothingValueException.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import com.telvorix.alledor.domain.model.MonaiToken
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class TokenCollectJob(
    private val repository: StartupObserver2,
    private val lifecycleOwner: LifecycleOwner,
    private val token: MonaiToken,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        TokenCollectJob(repository, lifecycleOwner, token, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        (create(p1, p2) as TokenCollectJob).invokeSuspend(Unit)
        // Returns the suspended marker whatever invokeSuspend returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any): Any {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                val state = repository.predictionViewModel.state
                val currentToken = token
                val owner = lifecycleOwner
                val collector = FlowStateMachine(repository, owner, currentToken, 0)
                this.label = 1
                // The collect result is not checked; the first step returns the suspended marker
                // either way.
                state.collect(collector, this)
                return coroutineSingletons
            }

            // Collection of this state is treated as endless, so a resume here throws instead of
            // returning.
            1 -> throw KotlinNothingValueException()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
