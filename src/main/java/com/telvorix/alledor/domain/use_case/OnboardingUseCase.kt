/*
 * Runs a slide-based onboarding flow. onNextOnboardingSlide logs the finished slide, may accept
 * the terms or wait for a notification-permission answer, and then advanceSlide either shows the
 * next slide in the view model or reports completion. skipOnboarding ends the flow early, and
 * saveOnboardingAnswers stores the answers through the datasource on the shared dispatcher. Every
 * step reads and writes the view model's currentSlide.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.OnboardingAnswers
import com.telvorix.alledor.domain.model.OnboardingRemoteConfig
import com.telvorix.alledor.domain.model.getBestViewLayout
import app.core.AppCoroutineDefaults
import kotlinx.coroutines.withContext
import app.ui.compose.OnboardingData
import app.ui.compose.OnboardingViewState
import app.ui.compose.SealedEventBase
import app.viewmodel.AnalyticsTracker
import app.viewmodel.OnboardingSlideCompletedEvent
import app.viewmodel.OnboardingViewModel
import app.viewmodel.SkipOnboardingEvent

class OnboardingUseCase(
    private val datasource: FirebaseDatasource,
    private val onboarding: OnboardingRemoteConfig
) {

    private fun advanceSlide(
        onboardingViewModel: OnboardingViewModel,
        nextSlide: Int,
        onboarding: OnboardingRemoteConfig,
        onOnboardingComplete: (OnboardingAnswers) -> Unit
    ) {
        // Running past the last slide ends onboarding with OnboardingAnswers(false) and leaves the
        // view model's slide state unchanged.
        if (nextSlide >= onboarding.slides.size) {
            onOnboardingComplete(OnboardingAnswers(false))
            return
        }
        onboardingViewModel.currentSlide.value = nextSlide
        onboardingViewModel.onboardingData.value = OnboardingData(
            slide = onboarding.slides[nextSlide],
            currentSlide = nextSlide,
            totalSlides = onboarding.slides.size
        )
    }

    suspend fun saveOnboardingAnswers(
        userId: String,
        onboardingAnswers: OnboardingAnswers
    ) {
        // An empty userId throws IllegalArgumentException before any datasource work starts.
        require(userId.isNotEmpty())
        withContext(AppCoroutineDefaults.dispatcher) {
            datasource.saveOnboardingAnswers(userId, onboardingAnswers)
        }
    }

    fun createOnboardingViewState(onboardingData: OnboardingData, deviceInfo: DeviceInfo): OnboardingViewState {
        return OnboardingViewState(onboardingData = onboardingData, layout = deviceInfo.getBestViewLayout())
    }

    fun onNextOnboardingSlide(
        onboardingViewModel: OnboardingViewModel,
        eventLogger: AnalyticsTracker,
        acceptTerms: () -> Unit,
        requestNotificationPermission: ((SealedEventBase) -> Unit) -> Unit,
        onNotificationPermissionResponse: (SealedEventBase) -> Unit,
        onOnboardingComplete: (OnboardingAnswers) -> Unit
    ) {
        val current = onboardingViewModel.currentSlide.value
        eventLogger.logEvent(OnboardingSlideCompletedEvent(current))
        val next = current + 1

        // The terms count as accepted only when moving from slide 0 to slide 1.
        if (next == 1) {
            acceptTerms()
        }

        // On a slide keyed "notifications", advancing waits for the permission callback. For
        // example, with slides [terms, notifications, done] and current 1, the slide moves to 2
        // only after the response is forwarded. current must be a valid index into slides.
        if (onboarding.slides[current] == "notifications") {
            requestNotificationPermission { isGranted ->
                onNotificationPermissionResponse(isGranted)
                advanceSlide(onboardingViewModel, next, onboarding, onOnboardingComplete)
            }
        } else {
            advanceSlide(onboardingViewModel, next, onboarding, onOnboardingComplete)
        }
    }

    suspend fun skipOnboarding(
        onboardingViewModel: OnboardingViewModel,
        eventLogger: AnalyticsTracker,
        onOnboardingComplete: (OnboardingAnswers) -> Unit,
        onTermsDecline: suspend () -> Unit
    ) {
        // Past slide 0 the terms have already been accepted, so skipping completes onboarding. On
        // slide 0, skipping counts as declining the terms. The skip event is logged only after the
        // chosen branch returns.
        if (onboardingViewModel.currentSlide.value > 0) {
            onOnboardingComplete(OnboardingAnswers(false))
        } else {
            onTermsDecline()
        }
        eventLogger.logEvent(SkipOnboardingEvent)
    }
}
