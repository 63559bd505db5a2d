package app.viewmodel

import androidx.lifecycle.ViewModel
import app.ui.compose.DiagnosticsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the diagnostics flags; DiagnosticsObserver writes diagnosticsState after its DNS check.
 */
class DiagnosticsViewModel : ViewModel() {
    /**
     * Every flag starts false until a check has set it.
     */
    val diagnosticsState = MutableStateFlow(DiagnosticsState(false, false, false, false, false))

    /**
     * Read-only view; only diagnosticsState can be written, and both always hold the same value.
     */
    val state: StateFlow<DiagnosticsState> = diagnosticsState.asStateFlow()

    /**
     * The same read-only view, handed to AppLaunchObserver as diagnostics.
     */
    val diagnosticsKey: StateFlow<DiagnosticsState> = state
}
