/*
 * Renders onboarding content inside an animated transition, with the incoming string as the title
 * and the slide position and both callbacks taken from the values fixed at construction.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class AnimatedTextContent(
    private val state: OnboardingViewState,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
) : Function4<AnimatedContentScope, String, Composer, Int, Unit> {
    @Composable
    override fun invoke(animatedContent: AnimatedContentScope, it: String, composer: Composer, changed: Int) {
        // The scope, composer and change flags are not read; only the string varies between calls.
        OnboardingContent(
            message = state,
            title = it,
            currentSlide = state.onboardingData.currentSlide,
            totalSlides = state.onboardingData.totalSlides,
            onPrimary = onPrimary,
            onSecondary = onSecondary
        )
    }
}
