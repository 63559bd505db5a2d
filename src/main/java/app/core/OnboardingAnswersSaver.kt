/*
 * Holds onboarding answers and passes them to saveOnboardingAnswers when saved.
 */
package app.core

import com.telvorix.alledor.domain.model.OnboardingAnswers

class OnboardingAnswersSaver(val saver: OnboardingObserver, val answers: OnboardingAnswers) {
    suspend fun save() {
        saver.saveOnboardingAnswers(answers)
    }
}
