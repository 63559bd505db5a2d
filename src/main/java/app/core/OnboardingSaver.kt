/*
 * Suspending task that saves the given onboarding answers through the observer.
 */
package app.core

import com.telvorix.alledor.domain.model.OnboardingAnswers

class OnboardingSaver(
    private val viewModel: OnboardingObserver,
    private val answers: OnboardingAnswers
) {

    suspend fun run() {
        viewModel.saveOnboardingAnswers(answers)
    }
}
