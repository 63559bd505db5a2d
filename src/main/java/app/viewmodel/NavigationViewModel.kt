/*
 * Tracks the current ScreenRoute as state, starting at AddPredictionEvent.INSTANCE, and sends
 * one-shot navigation and dialog-dismiss signals through shared flows. navigate and dismiss each
 * launch on viewModelScope to emit, so callers need not suspend.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.AddPredictionEvent
import app.ui.compose.ScreenRoute
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NavigationViewModel : ViewModel() {

    internal val state = MutableStateFlow<ScreenRoute>(
        AddPredictionEvent.INSTANCE
    )
    val stateFlow = state.asStateFlow()

    /**
     * Without replay, routes emitted while no collector is subscribed are lost.
     */
    private val navigationChannel = MutableSharedFlow<ScreenRoute>()
    val navigationEvents: SharedFlow<ScreenRoute> = navigationChannel

    private val dialogChannel = MutableSharedFlow<Unit>()
    val dialogEvents: SharedFlow<Unit> = dialogChannel

    fun dismiss() {
        viewModelScope.launch {
            dialogChannel.emit(Unit)
        }
    }

    fun navigate(navigationRequest: ScreenRoute) {
        viewModelScope.launch {
            navigationChannel.emit(navigationRequest)
        }
    }
}
