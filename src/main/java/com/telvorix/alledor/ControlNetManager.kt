/*
 * Forwards ControlNet requests from the prediction view model to the message relay view model. On
 * ON_CREATE, it collects the request flow in the owner's lifecycleScope. Each new request goes to
 * sendControlNetRequest together with the profile and auth view models, the owner and one shared
 * pending-requests map.
 */
package com.telvorix.alledor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import kotlinx.coroutines.launch
import td.AuthViewModel
import td.MessageRelayViewModel
import td.PredictionViewModel
import td.ProfileViewModel
import xn.u1_2

class ControlNetManager(
    private val predictionViewModel: PredictionViewModel,
    private val profileViewModel: ProfileViewModel,
    private val messageRelayViewModel: MessageRelayViewModel,
    private val authViewModel: AuthViewModel,
) : LifecycleEventObserver {

    private val firebaseDatasource = FirebaseDatasource()

    /**
     * The same map instance goes to every send call for the whole life of this manager.
     */
    private val pendingRequests: HashMap<String, u1_2> = HashMap()

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Shared by all emissions of the collector below.
            var lastRequestId: String? = null
            owner.lifecycleScope.launch {
                predictionViewModel.controlNetRequestFlow.collect { request ->
                    if (request.id == lastRequestId) return@collect
                    // The check above skips only back-to-back repeats: ids A, A, B, A send A, B
                    // and A.
                    lastRequestId = request.id
                    messageRelayViewModel.sendControlNetRequest(
                        request,
                        profileViewModel,
                        authViewModel,
                        pendingRequests,
                        owner
                    )
                }
            }
        }
    }
}
