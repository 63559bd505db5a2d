package app.viewmodel

import androidx.lifecycle.ViewModel
import app.ui.compose.AppState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Passed to AppLaunchObserver as appStateViewModel; AppEventCollector kind 9 writes each combined
 * AppState into [state].
 */
class ErrorState : ViewModel() {
    /**
     * Holds AppState.DEFAULT until the first combined state is written.
     */
    val state = MutableStateFlow(AppState.DEFAULT)
}
