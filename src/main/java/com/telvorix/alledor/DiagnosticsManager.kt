/*
 * Runs the diagnostics coroutine once the owner is created. On ON_CREATE, it builds a
 * DiagnosticsCoroutine from the view model, the event tracker and a use case owned by this
 * manager, and invokes it in the owner's lifecycleScope.
 */
package com.telvorix.alledor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvorix.alledor.domain.use_case.DiagnosticsUseCase
import kotlinx.coroutines.launch
import qd.DiagnosticsCoroutine
import td.DiagnosticsViewModel
import td.EventLogger
import td.EventTracker
import xn.z0_2

class DiagnosticsManager(
    private val diagnosticsViewModel: DiagnosticsViewModel,
    eventLogger: EventLogger,
) : LifecycleEventObserver {

    /**
     * The EventLogger parameter is kept through the EventTracker type that the coroutine receives.
     */
    private val eventLogger: EventTracker = eventLogger

    private val diagnosticsUseCase = DiagnosticsUseCase()

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            owner.lifecycleScope.launch(z0_2.a) {
                DiagnosticsCoroutine(
                    diagnosticsViewModel,
                    eventLogger,
                    diagnosticsUseCase,
                ).invoke()
            }
        }
    }
}
