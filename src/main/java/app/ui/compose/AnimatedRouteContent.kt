/*
 * Maps each navigation route to the composable screen that renders it, so an animated container
 * can switch screens by route. The class holds the view model and one callback. invoke passes the
 * view model to every screen. Some branches cast it to BaseViewModels to read the followers,
 * following or likers flows and collect them as lazy paging items.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems

/**
 * Composable content for AnimatedContent, called with the content scope and the route.
 */
class AnimatedRouteContent(private val viewModel: PredictionHandler, val onAction:()->Unit) {

    /**
     * contentScope is taken but not read in this body, so screens get no access to the animation
     * scope from here. The followers, following, likes, report, chat and draw branches cast
     * viewModel to BaseViewModels, so reaching any of them with another PredictionHandler throws
     * ClassCastException. SignUpRoute shows ProfileScreen, just like CreateEmailAccount and
     * LoginRoute, but from its own branch. ShowFollowersAction and ShowFollowingAction share
     * FollowersSheet and differ only in which paging flow they pass.
     */
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        route: ScreenRoute,
    ) {
        // Every route must map to exactly one screen. Routes that share a branch, such as
        // AddPredictionEvent with EditPredictionRoute, or CreateEmailAccount with LoginRoute,
        // always show the same screen.
        when (route) {
            is PublicFeedRoute -> PublicFeedScreen(viewModel)
            is PersonalProfileRoute -> ScreenLayouts.showStylePanel(viewModel)
            is LoadingPredictionRoute -> LoadingAnimationScreen(Modifier, viewModel)
            is NsfwViewRoute -> nsfwScreen(viewModel)
            is AddPredictionEvent, is EditPredictionRoute -> showPromptPanel(viewModel)
            is SettingsDestination -> SettingsContent(viewModel)
            is CreateEmailAccount, is LoginRoute -> ProfileScreen(viewModel)
            is SearchRoute -> PredictionScreens2.searchScreen(viewModel)
            is EditProfile -> EditProfile(viewModel)
            is ViewProfileRoute -> FollowStatsRoute(viewModel)
            is ShowFollowersAction -> PredictionScreens2.FollowersSheet(
                viewModel,
                (viewModel as BaseViewModels).followers.value.collectAsLazyPagingItems()
            )

            is ShowFollowingAction -> PredictionScreens2.FollowersSheet(
                viewModel,
                (viewModel as BaseViewModels).following.value.collectAsLazyPagingItems()
            )

            is SignUpRoute -> ProfileScreen(viewModel)
            is ShowLikesSetting -> PredictionScreens2.LikesSheet(
                viewModel,
                (viewModel as BaseViewModels).likers.value.collectAsLazyPagingItems()
            )
            // Only the filter and paywall screens receive onAction, so only they can trigger the
            // caller's action.
            is NsfwFilterRoute -> FilterScreen(viewModel, onAction)
            is ShowBadgesDestination -> ShowBadgesFromProfile(viewModel)
            is Faq -> FaqScreen(viewModel)
            is HouseAd2 -> DatePickerParts.showHouseAdForState(viewModel)
            is StylesRoute -> StylesScreen(viewModel)
            is SupportRoute -> SupportScreenHost(viewModel)
            is UploadsFeedRoute -> feedScreen(viewModel)
            is SelectPredictionImageRoute -> selectPredictionImageScreen(viewModel)
            is BadgeCelebrateRoute -> BadgeCelebrationScreen(viewModel)
            is AuthErrorEvent -> AuthScreens.AuthScreen(viewModel)
            is LandingPage -> PredictionScreen(viewModel)
            is OnboardingRoute -> OnboardingScreens.showOnboarding(viewModel)
            is ManageAccountRoute -> AccountScreen(viewModel)
            is ReportImage -> reportScreen(viewModel as BaseViewModels)
            is ChatRoute -> ChatScreen(viewModel as BaseViewModels)
            is RatingPrompt -> RateAppScreen(viewModel)
            is Diagnostics -> AboutScreen(viewModel)
            is PaywallRoute -> PaywallScreen(viewModel, onAction)
            is CropImage -> CropScreen(viewModel)
            is DrawImage -> PhotoEditorScreen(viewModel as BaseViewModels)
        }
    }
}
