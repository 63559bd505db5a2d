/*
 * Builds the home screen's UI state by folding each app state into the previous UiState, and
 * renders it while the owner is at least CREATED. HomeManager is passed to setManager before the
 * state flow is built.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.ui.compose.UiState

class ViewStateStarter(
    private val viewModel: HomeViewModel,
    private val lifecycleOwner: LifecycleOwner
) {
    suspend fun run() {
        viewModel.serviceManagerViewModel.setManager(HomeManager)
        val appState = viewModel.appState
        val scope = lifecycleOwner.lifecycleScope
        lateinit var viewState: StateFlow<UiState>
        // viewState is read inside map, which first runs only after stateIn has assigned it,
        // because SharingStarted.Lazily starts upstream on the first subscriber. The fold starts
        // from UiState().
        viewState = appState
            .map { state -> viewState.value.reduce(state) }
            .stateIn(
                scope = scope,
                started = SharingStarted.Lazily,
                initialValue = UiState(),
            )
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewState.collect { uiState -> viewModel.render(uiState) }
        }
    }
}
