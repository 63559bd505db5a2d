/*
 * Walks OnboardingUseCase through a two-slide config, terms then notifications. A real
 * OnboardingViewModel holds the current slide, and the callbacks only count or record what reaches
 * them. Each test calls next() or skipOnboarding and then checks the counters and the completed
 * answers.
 */
package com.telvorix.alledor.domain.use_case

import app.ui.compose.SealedEventBase
import app.viewmodel.AnalyticsEvent
import app.viewmodel.AnalyticsTracker
import app.viewmodel.NoOpAnalytics
import app.viewmodel.OnboardingViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage
import com.telvorix.alledor.domain.model.OnboardingAnswers
import com.telvorix.alledor.domain.model.OnboardingRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingRulesTest {
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Everything but logEvent goes to NoOpAnalytics; logged events are kept in events.
     */
    private val tracker = object : AnalyticsTracker by NoOpAnalytics {
        override fun logEvent(event: AnalyticsEvent) { events += event }
    }
    private val config = OnboardingRemoteConfig(slides = listOf("terms", "notifications"))
    private val useCase = OnboardingUseCase(
        FirebaseDatasource(FirebaseFirestore.getInstance(), FirebaseFunctions.getInstance(), FirebaseStorage.getInstance(), tracker),
        config
    )
    private val viewModel = OnboardingViewModel()
    private var termsAccepted = 0
    private var completed: OnboardingAnswers? = null
    /**
     * The permission request hands over a callback; the test keeps it and calls it later as the
     * user's answer.
     */
    private var pendingPermissionAnswer: ((SealedEventBase) -> Unit)? = null

    private fun next() = useCase.onNextOnboardingSlide(
        viewModel, tracker,
        acceptTerms = { termsAccepted++ },
        requestNotificationPermission = { pendingPermissionAnswer = it },
        onNotificationPermissionResponse = {},
        onOnboardingComplete = { completed = it },
    )

    @Test
    fun leavingTheTermsAcceptsThemAndTheNotificationSlideWaitsForAnAnswer() {
        next()
        // Leaving slide 0 accepts the terms once and lands on slide 1, the notifications slide.
        assertEquals(1, termsAccepted)
        assertEquals(1, viewModel.currentSlide.value)
        assertEquals("notifications", viewModel.onboardingData.value.slide)

        next()
        // The last slide asks for the permission and moves on only once it is answered.
        assertNull(completed)
        // Any SealedEventBase serves as the answer. Only then does onboarding complete, with
        // OnboardingAnswers(false).
        pendingPermissionAnswer!!(object : SealedEventBase() {})
        assertEquals(OnboardingAnswers(false), completed)
        // The terms are not accepted a second time.
        assertEquals(1, termsAccepted)
    }

    @Test
    fun skippingOnTheTermsDeclinesThemAndLaterCompletes() = runBlocking {
        var declined = 0
        // Skipping on the terms slide declines them and does not complete.
        useCase.skipOnboarding(viewModel, tracker, { completed = it }) { declined++ }
        assertEquals(1, declined)
        assertNull(completed)

        next()
        // Past the terms, skipping completes without declining again.
        useCase.skipOnboarding(viewModel, tracker, { completed = it }) { declined++ }
        assertEquals(1, declined)
        assertEquals(OnboardingAnswers(false), completed)
    }
}
