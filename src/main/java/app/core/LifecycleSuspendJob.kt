/*
 * Wraps a single call to PreferencesObserver.loadPreferences for the given lifecycle owner as a
 * restartable suspend lambda and finishes with Unit when loading completes. A label other than 0
 * or 1 means the job was resumed without being invoked, and it throws.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class LifecycleSuspendJob(
    completion: Continuation<Any?>?,
    private val viewModel: PreferencesObserver,
    private val lifecycleOwner: LifecycleOwner,
) : SuspendLambda(1, completion),
    Function1<Continuation<Any?>, Any?> {
    private var label = 0

    override fun create(completion: Continuation<Any?>): Continuation<Any?> =
        LifecycleSuspendJob(completion, viewModel, lifecycleOwner)

    override fun invoke(p1: Continuation<Any?>): Any? = (create(p1) as LifecycleSuspendJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any): Any {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // Moving to label 1 before the call means a resume after suspension goes straight
                // to the Unit return; this job is the continuation that loadPreferences resumes.
                this.label = 1
                if (viewModel.loadPreferences(lifecycleOwner, this as Continuation<Unit>) == coroutineSingletons) {
                    return coroutineSingletons
                }
            }

            1 -> {
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
