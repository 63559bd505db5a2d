/*
 * Runs two steps in order. First, SelnodexInitializer runs on AppCoroutineDefaults.dispatcher
 * through withContext. Then a StateCollectJob runs under repeatOnLifecycle, which launches it each
 * time the owner reaches RESUMED and cancels it when the owner drops below that state. The label
 * records the step: 0 starts, 1 resumes after the initializer, and 2 resumes after
 * repeatOnLifecycle returns.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.withContext

class LifecycleResumedJob(
    private val owner: AppStartupObserver,
    private val lifecycleOwner: LifecycleOwner,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion),
    Function1<Continuation<Any?>, Any?> {
    private var label = 0

    override fun create(completion: Continuation<Any?>): Continuation<Any?> =
        LifecycleResumedJob(owner, lifecycleOwner, completion)

    override fun invoke(p1: Continuation<Any?>): Any? = (create(p1) as LifecycleResumedJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any): Any {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // Set before withContext so that a suspended initializer resumes into case 1 and
                // falls through to the collection step.
                this.label = 1
                // SelnodexInitializer runs on the app dispatcher first, and state collection starts
                // only after it returns.
                val outcome: Any? = withContext(
                    AppCoroutineDefaults.dispatcher,
                    SelnodexInitializer(owner, null),
                    this,
                )
                if (outcome === coroutineSingletons) return coroutineSingletons
            }

            1 -> {
            }

            // repeatOnLifecycle has returned after a suspension, which happens once the lifecycle
            // is destroyed, so nothing is left to do.
            2 -> return Unit
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val state = Lifecycle.State.RESUMED
        val collectJob = StateCollectJob(owner, null)
        // Set to 2 before the call so that resuming skips both steps.
        this.label = 2
        if (lifecycleOwner.repeatOnLifecycle(
                state,
                collectJob,
                this,
            ) == coroutineSingletons
        ) {
            return coroutineSingletons
        }
        return Unit
    }
}
