package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AuthViewModel
import app.viewmodel.BillingState
import app.viewmodel.PredictionViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SendImageProcessingRequest
import androidx.lifecycle.viewModelScope
import com.telvorix.alledor.domain.model.ImageProcessingRequestData
import com.telvorix.alledor.domain.model.MonaiToken
import com.telvorix.alledor.domain.model.WebsocketAction
import com.telvorix.alledor.domain.use_case.isValidUrl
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

    /**
     * CollectorWithState's prediction case: each control-net image of the current prediction that
     * is not processed yet is sent for processing with the token, and its results are collected in
     * a job kept under the control-net id, so each id starts at most one job.
     */
    suspend fun collectPredictions(owner: LifecycleOwner, token: MonaiToken) {
        predictionViewModel.predictionFlow.collect { prediction ->
            val userProfile = profileViewModel.profileState.value
            for (controlNet in prediction.prompt.controlnet) {
                if (controlNet.image_url.length > 0 && controlNet.processed_image_url.length == 0 &&
                        isValidUrl(controlNet.image_url) && jobs[controlNet.id] == null) {
                    val request = WebsocketAction.Send.ImageProcessingRequest(
                            ImageProcessingRequestData(controlNet, userProfile, token, userProfile.id))
                    // Sent on the relay view model's scope, so the send is not cancelled with the
                    // lifecycle scope that owns the processing job.
                    messageRelayViewModel.viewModelScope.launch { SendImageProcessingRequest(messageRelayViewModel, request)() }
                    jobs[controlNet.id] = owner.lifecycleScope.launch { ImageProcessingLambda(this@StartupObserver2, request, controlNet)() }
                }
            }
        }
    }
}
