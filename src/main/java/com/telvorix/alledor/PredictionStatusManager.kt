/*
 * When the owner reaches ON_CREATE, this starts two independent coroutines on Dispatchers.Default
 * in its lifecycle scope. One loads the prediction status once, and the other watches it using the
 * owner. Neither waits for the other, and both end with the scope.
 */
package com.telvorix.alledor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import td.AuthViewModel
import td.PredictionViewModel

class PredictionStatusManager(
    private val predictionViewModel: PredictionViewModel,
    private val authViewModel: AuthViewModel,
): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch(Dispatchers.Default) {
                predictionViewModel.loadPredictionStatus()
            }
            source.lifecycleScope.launch(Dispatchers.Default) {
                predictionViewModel.watchPredictionStatus(source)
            }
        }
    }
}
