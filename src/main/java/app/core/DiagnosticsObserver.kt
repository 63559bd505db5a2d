/*
 * On ON_CREATE, runs one DNS check in the owner's lifecycle scope, then publishes the outcome to
 * analytics, the diagnostics state, the manager view model and a logged key, in that order.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.compose.DiagnosticsState
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.DiagnosticsViewModel
import app.viewmodel.DnsCheckEvent
import com.telvorix.alledor.domain.model.DnsStatus
import com.telvorix.alledor.domain.use_case.DiagnosticsUseCase
import kotlinx.coroutines.launch

class DiagnosticsObserver constructor(
    private val diagnosticsViewModel: DiagnosticsViewModel,
    private val serviceManagerViewModel: AdManagerViewModel,
    private val eventLogger: AnalyticsTrackerImpl
) : LifecycleEventObserver {
    /**
     * Created once per observer, and checkDns is the only call made on it.
     */
    private val diagnosticsUseCase: DiagnosticsUseCase = DiagnosticsUseCase()

    private suspend fun updateDnsStatus() {
        val dnsStatus = diagnosticsUseCase.checkDns().getOrElse { error ->
            eventLogger.reportError(error, "DiagnosticsManager.updateDiagnostics")
            // A failed check is reported and then treated as passed, so the later steps still run
            // with passed = true.
            DnsStatus(passed = true)
        }

        eventLogger.logEvent(DnsCheckEvent(dnsStatus.passed))
        diagnosticsViewModel.diagnosticsState.value = DiagnosticsState(dnsStatus.passed, 0)
        // The diagnostics manager tag is set whatever the DNS result was.
        serviceManagerViewModel.setManager(DiagnosticsManagerTag.DIAGNOSTICS_MANAGER)
        // The key holds the result as the text "true" or "false".
        eventLogger.setKey("resolves_dns", dnsStatus.passed.toString())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch { updateDnsStatus() }
        }
    }
}
