/*
 * Starts ad loading when the owner is created and connects an ad controller to the ad view model.
 * On ON_CREATE, one coroutine passes every remote ad network state to the view model's loadAd. The
 * same coroutine also follows the auth network state and starts the controller's ad loader, but
 * only for a logged-in, unsubscribed user once init has succeeded.
 */
package com.telvorix.alledor

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvorix.alledor.domain.use_case.FireBaseAnalyticsUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import qd.AdController
import qd.RemoteConfigViewModel
import td.AdViewModel
import td.AuthViewModel
import td.EventLogger
import td.EventTracker
import xn.z0_2

class AdManager(
    private val activity: Activity,
    private val adViewModel: AdViewModel,
    private val remoteConfigViewModel: RemoteConfigViewModel,
    private val authViewModel: AuthViewModel,
    eventLogger: EventLogger,
) : LifecycleEventObserver {

    private val eventLogger: EventTracker = eventLogger

    /**
     * Built during construction, so the view model already has its controller delegate before any
     * lifecycle event arrives.
     */
    private val adController = AdController(
        adViewModel,
        FireBaseAnalyticsUseCase(),
        activity
    ).also {
        adViewModel.adControllerDelegate = it
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            owner.lifecycleScope.launch(z0_2.a) {
                launch {
                    remoteConfigViewModel.admobNetworkState.collectLatest { state ->
                        adViewModel.loadAd(state)
                    }
                }
                authViewModel.networkStateFlow.collectLatest {
                    if (authViewModel.initStateFlow.value != UseCaseState.Success(true)) return@collectLatest
                    if (it !is UseCaseState.Success) return@collectLatest
                    if (it.response.user.isSubscribed) return@collectLatest
                    if (!it.response.user.isLoggedIn) return@collectLatest
                    // This launch belongs to the outer coroutine's scope, not the collectLatest
                    // block, so a newer auth emission does not cancel a loader that has already
                    // started. A null ad network state skips loading.
                    launch {
                        val state = remoteConfigViewModel.admobNetworkState.value ?: return@launch
                        adController.startAdLoader(
                            activity,
                            state,
                            owner,
                            timeToAdLoadTracker = { eventLogger.trackInitToAd(it) }
                        )
                    }
                }
            }
        }
    }
}
