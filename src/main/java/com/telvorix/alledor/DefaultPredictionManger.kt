/*
 * Lifecycle observer that, when its owner reaches ON_CREATE, launches loadRemoteConfig in a
 * coroutine on that owner's lifecycleScope with the z0_2.a context, so the load is cancelled if
 * the owner is destroyed first.
 */
package com.telvorix.alledor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import fn.z0_2
import core.RemoteConfigViewModel
import core.loadRemoteConfig
import kotlinx.coroutines.launch
import viewmodel.PredictionViewModel

class DefaultPredictionManger(
    val remoteConfigViewModel: RemoteConfigViewModel,
    val predictionViewModel: PredictionViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only ON_CREATE starts a load; every other event falls to the empty branch and does
            // nothing.
            Lifecycle.Event.ON_CREATE -> {
                source.lifecycleScope.launch(z0_2.a) {
                    loadRemoteConfig()
                }
            }
            else -> {}
        }
    }
}
