/*
 * Each call to collect saves an OnboardingAnswers built with false through the owner.
 */
package app.core

import com.telvorix.alledor.domain.model.OnboardingAnswers

class OnboardingSaveCollector(
    private val owner: OnboardingObserver,
) {
    suspend fun collect() {
        owner.saveOnboardingAnswers(OnboardingAnswers(false))
    }
}
