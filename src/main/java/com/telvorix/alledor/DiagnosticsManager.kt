package com.telvorix.alledor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvorix.alledor.domain.use_case.DiagnosticsUseCase
import kotlinx.coroutines.launch
import qd.DiagnosticsCoroutine
import app.viewmodel.DiagnosticsViewModel
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.AnalyticsTracker
import kotlinx.coroutines.Dispatchers

class DiagnosticsManager(
    private val diagnosticsViewModel: DiagnosticsViewModel,
    eventLogger: AnalyticsTrackerImpl,
) : LifecycleEventObserver {

    private val eventLogger: AnalyticsTracker = eventLogger

    /**
     * One use case instance serves every diagnostics run of this manager.
     */
    private val diagnosticsUseCase = DiagnosticsUseCase()

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Diagnostics run in the owner's lifecycle scope and stop when it is destroyed.
            owner.lifecycleScope.launch(Dispatchers.Default) {
                DiagnosticsCoroutine(
                    diagnosticsViewModel,
                    eventLogger,
                    diagnosticsUseCase,
                ).invoke()
            }
        }
    }
}
