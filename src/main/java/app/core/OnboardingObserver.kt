/*
 * On ON_CREATE, starts three sibling coroutines in the owner's lifecycle scope. One saves each set
 * of onboarding answers, one builds the onboarding view state from onboarding and device data, and
 * one runs authentication on each auth-state emission. All three first wait for the onboarding use
 * case, which is built from the Firebase datasource and the onboarding remote config. A save
 * navigates first, may dispatch the onboarding paywall, and only then waits for a signed-in user
 * before it writes the answers.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.compose.AddPredictionEvent
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.AuthViewModel
import app.viewmodel.DeviceViewModel
import app.viewmodel.FirebaseViewModel
import app.viewmodel.NavigationViewModel
import app.viewmodel.OnboardingViewModel
import app.viewmodel.UserPreferencesViewModel
import com.telvorix.alledor.domain.model.OnboardingAnswers
import com.telvorix.alledor.domain.model.PaywallPlacementLocation
import com.telvorix.alledor.domain.use_case.OnboardingUseCase
import app.alledor.core.AppEventCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class OnboardingObserver(
    val onboardingViewModel: OnboardingViewModel,
    private val remoteConfigViewModel: RemoteConfigViewModel,
    private val navigationViewModel: NavigationViewModel,
    private val appActionViewModel: AppActionViewModel,
    private val authViewModel: AuthViewModel,
    private val preferencesViewModel: UserPreferencesViewModel,
    private val deviceViewModel: DeviceViewModel,
    firebaseViewModel: FirebaseViewModel,
    private val subscriptionViewModel: () -> Any,
    private val paywallViewModel: suspend () -> Unit,
    eventLogger: AnalyticsTrackerImpl,
    private val serviceManagerViewModel: AdManagerViewModel
) : LifecycleEventObserver {
    /**
     * The use case flow below reads this field while it is being initialised, so this field must
     * stay declared first.
     */
    private val eventLogger: AnalyticsTracker = eventLogger

    // Emits the onboarding use case once Firebase is available
    private val onboardingUseCaseFlow: Flow<OnboardingUseCase> =
        firebaseViewModel.datasource(this.eventLogger).map { datasource ->
            OnboardingUseCase(datasource, remoteConfigViewModel.rawConfig.value.onboarding)
        }.distinctUntilChanged()

    /**
     * The first() call here only gates collection, because saveOnboardingAnswers fetches the use
     * case again.
     */
    private suspend fun observeOnboardingUseCase(owner: LifecycleOwner) {
        // Wait until the use case is available
        onboardingUseCaseFlow.first()
        // Each answer set gets its own coroutine in the owner's scope, so saves can overlap and a
        // slow save does not hold up the collector.
        onboardingViewModel.questionState.collect { onboardingAnswers ->
            owner.lifecycleScope.launch {
                saveOnboardingAnswers(onboardingAnswers)
            }
        }
    }

    private suspend fun prefetchDeviceData() {
        val onboardingUseCase = onboardingUseCaseFlow.first()
        // Rebuilds the view state whenever either flow emits, once both have emitted, and sends
        // the results to AppEventCollector with this observer and kind 5.
        combine(onboardingViewModel.onboardingData, deviceViewModel.deviceLiveData) { onboardingData, deviceData ->
            onboardingUseCase.createOnboardingViewState(onboardingData, deviceData)
        }.collect(AppEventCollector(this, 5))
    }

    private suspend fun observeAuthState(owner: LifecycleOwner) {
        // Wait until the use case is available
        onboardingUseCaseFlow.first()
        // The emitted value is ignored, so every auth-state emission starts a fresh authenticate()
        // in its own coroutine.
        onboardingViewModel.authState.collect {
            owner.lifecycleScope.launch {
                authViewModel.authenticate()
            }
        }
    }

    private suspend fun saveOnboardingAnswers(onboardingAnswers: OnboardingAnswers) {
        navigationViewModel.navigate(AddPredictionEvent.INSTANCE)
        // Read at save time, so the config value current at that moment decides whether the
        // paywall is shown.
        val showPaywall = remoteConfigViewModel.rawConfig.value.onboarding.showPaywall
        if (showPaywall) {
            appActionViewModel.dispatch(AppActionProfile(PaywallPlacementLocation.Onboarding))
        }

        // Suspends until a signed-in user is emitted, after navigation and any paywall dispatch
        // have already happened.
        val userId = authViewModel.userAsSignedInUdcFlow.first().id
        val onboardingUseCase = onboardingUseCaseFlow.first()
        onboardingUseCase.saveOnboardingAnswers(userId, onboardingAnswers)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch {
                // The three launches are children of one parent, so they run at the same time and
                // are all cancelled together with the owner's scope.
                launch {
                    observeOnboardingUseCase(source)
                }
                launch {
                    prefetchDeviceData()
                }
                launch {
                    observeAuthState(source)
                }
            }
        }
    }
}
