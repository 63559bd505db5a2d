/*
 * Builds the onboarding flow. showOnboarding tracks which onboarding screen is visible and stores
 * its id in the view model under the key "screen". onboardingScreen assembles a single page from
 * content, action, skip and page indicator slots.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object OnboardingScreens {

@Composable
fun showOnboarding(
    viewModel: PredictionHandler,
) {
    // The callback writes only when visible is true, so screens that become hidden leave the
    // stored key unchanged. For example, screen 2 becoming visible stores the string "2".
    TrackVisibility(
        remember(viewModel) { { screenId: Int, visible: Boolean -> if (visible) viewModel.setKey("screen", screenId.toString()) } },
        VisibilityOptions(false, 3),
        composableLambda(1130255430, ViewModelContent(viewModel, 10))
    )
    
}

@Composable
fun trackVisibility(
    visible: Boolean,
    onVisibilityChanged:  () -> Unit
) {
    VisibilityButton(onVisibilityChanged, content = composableLambda(1164332833, VisibilityContent(visible, 5)))
}


@Composable
fun onboardingScreen(
    onboardingViewState:OnboardingViewState,
    currentPage: Int,
    pageCount: Int,
    onNext: () -> Unit,
    onSkip: () -> Unit,
) {
    OnboardingLayout(
        onboardingViewState,
        composableLambda(-1632800824, OnboardingContent(onboardingViewState, 3)),
        OnboardingSingletons.leadingContent,
        composableLambda(-408780383, ActionContent(16, onNext)),
        OnboardingSingletons.centerContent,
        composableLambda(1882453452, CallbackContent(5, onSkip)),
        composableLambda(613783373, PageIndicatorContent(currentPage, pageCount, 3))
    )
}
}
