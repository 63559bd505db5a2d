package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AuthViewModel
import app.viewmodel.BillingState
import app.viewmodel.PredictionViewModel
import app.viewmodel.ProfileViewModel
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StartupObserver2(
    val predictionViewModel: PredictionViewModel,
    val profileViewModel: ProfileViewModel,
    val messageRelayViewModel: BillingState,
    val authViewModel: AuthViewModel,
    val serviceManagerViewModel: AdManagerViewModel
) : LifecycleEventObserver {
    /**
     * Jobs keyed by caller, kept for the life of this observer.
     */
    val jobs = HashMap<Any, Job>()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Startup runs once per ON_CREATE, in the owner's lifecycle scope.
        if (event == Lifecycle.Event.ON_CREATE) {
            // Shared between runs of the launched block
            val jobRef = Ref.ObjectRef<Job?>()
            // The job reference is passed in so the launched block can reach a job it stored
            // earlier.
            source.lifecycleScope.launch(block = CollectOnDispatcherLambda(this, jobRef, source))
        }
    }
}
