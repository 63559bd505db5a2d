/*
 * Default onboarding state: the "terms" slide, first of five.
 */
package app.ui.compose

data class OnboardingData(
    val slide: String = "terms",
    val currentSlide: Int = 0,
    val totalSlides: Int = 5
) {
    companion object {
        val DEFAULT = OnboardingData()
    }
}
