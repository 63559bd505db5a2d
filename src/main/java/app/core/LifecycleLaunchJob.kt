package app.core

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class LifecycleLaunchJob(
    private val viewModel: ActivityLifecycleObserver,
    private val lifecycleOwner: LifecycleOwner,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        LifecycleLaunchJob(viewModel, lifecycleOwner, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = (create(p1, p2) as LifecycleLaunchJob).invokeSuspend(Unit)

    /**
     * Label 0 starts collection and label 1 is the resume after it; any other label means resume
     * came before invoke.
     */
    override fun invokeSuspend(result: Any): Any {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                val serviceManager = viewModel.serviceManager
                // The collector captures the view model and lifecycle owner, so it lives as long
                // as the collection that collectManager runs.
                val collector = PaywallStateCollector(viewModel, lifecycleOwner, null)
                this.label = 1
                // COROUTINE_SUSPENDED means the job resumes later at label 1; any other result
                // means collection ended synchronously.
                if (serviceManager.collectManager(RatingPromptManager, collector, this) == coroutineSingletons) {
                    return coroutineSingletons
                }
            }
            1 -> { }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
