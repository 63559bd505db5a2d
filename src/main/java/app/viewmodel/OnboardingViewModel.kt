package app.viewmodel

import androidx.lifecycle.ViewModel
import app.ui.compose.OnboardingData
import app.ui.compose.OnboardingViewState
import com.telvorix.alledor.domain.model.OnboardingAnswers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the onboarding screen state and passes on the sign-in signal and the answers to save.
 */
class OnboardingViewModel : ViewModel() {
    val stateFlow = MutableStateFlow(OnboardingViewState.DEFAULT)
    /**
     * Read-only view of stateFlow; writes go through stateFlow.
     */
    val onboardingState: StateFlow<OnboardingViewState> = stateFlow.asStateFlow()

    /**
     * The slide index and the data shown for it; the onboarding use case sets both together.
     */
    val currentSlide = MutableStateFlow(0)
    /**
     * Set together with currentSlide, but as two flows, so a reader may briefly see one new value
     * and one old.
     */
    val onboardingData = MutableStateFlow(OnboardingData())

    /**
     * No replay: each signal makes OnboardingObserver authenticate once.
     */
    val events = MutableSharedFlow<Unit>()
    /**
     * With no collector, emit returns at once and the signal is lost.
     */
    val authState: SharedFlow<Unit> = events.asSharedFlow()

    /**
     * Each answer set emitted here is saved by OnboardingObserver.
     */
    val questionState = MutableSharedFlow<OnboardingAnswers>()
}
