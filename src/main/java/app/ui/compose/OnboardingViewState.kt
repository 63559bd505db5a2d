/*
 * Immutable onboarding screen state, with a DEFAULT instance holding the default values.
 */
package app.ui.compose

data class OnboardingViewState(
    val onboardingData: OnboardingData = OnboardingData(),
    val layout: PredictionSlot = DefaultOnboardingLayout
) {
    companion object {
        val DEFAULT = OnboardingViewState()
    }
}
