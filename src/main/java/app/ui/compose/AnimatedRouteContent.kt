package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.paging.compose.collectAsLazyPagingItems

/**
 * Composable content for AnimatedContent, typed as a function of the content scope, the route, the
 * Composer and an int of flags. The parameter names are kept for that function shape.
 */
class AnimatedRouteContent(private val viewModel: PredictionHandler, val onAction:()->Unit) :
    (@ParameterName(name = "\$this\$AnimatedContent") AnimatedContentScope, @ParameterName(
        name = "route"
    ) ScreenRoute, @ParameterName(name = "<anonymous parameter 2>") Composer?, @ParameterName(name = "<anonymous parameter 3>") Int
    ) -> Unit {

    override fun invoke(
        contentScope: AnimatedContentScope,
        route: ScreenRoute,
        composer: Composer?,
        optionsFlags: Int,
    ) {
        // Every route must map to exactly one screen. Routes that share a branch, such as
        // AddPredictionEvent with Idle, or CreateEmailAccount with LoginRoute, always show the
        // same screen.
        when (route) {
            PublicFeedRoute -> PredictionScreens.PublicFeedScreen(viewModel)
            PersonalProfileRoute -> ScreenLayouts.showStylePanel(viewModel)
            LoadingPredictionRoute -> ScreenContent(viewModel)
            NsfwViewRoute -> nsfwScreen(viewModel)
            AddPredictionEvent, Idle -> PredictionLayouts.showPromptPanel(viewModel)
            SettingsDestination -> settingsScreen(viewModel)
            CreateEmailAccount, LoginRoute -> ProfileScreen(viewModel)
            SearchRoute -> PredictionScreens2.searchScreen(viewModel)
            EditProfile -> EditProfileHeader(viewModel)
            ViewProfileRoute -> FollowStatsRoute(viewModel)
            // Followers, following and likers share the sheet layouts but each reads its own paged
            // source from NavigationHost. The paging items are collected on every composition of
            // this branch.
            ShowFollowersAction -> PredictionScreens2.FollowersSheet(
                viewModel,
                (viewModel as NavigationHost).followers.value.collectAsLazyPagingItems()
            )

            ShowFollowingAction -> PredictionScreens2.FollowersSheet(
                viewModel,
                (viewModel as NavigationHost).following.value.collectAsLazyPagingItems()
            )

            SignUpRoute -> LoginScreen(viewModel)
            ShowLikesSetting -> PredictionScreens2.LikesSheet(
                viewModel,
                (viewModel as NavigationHost).likers.value.collectAsLazyPagingItems()
            )
            CropImageDestination -> CropScreen(viewModel)
            // Only the filter and styles screens receive onAction, so only they can trigger the
            // caller's action.
            FilterRoute -> FilterScreen(viewModel, onAction)
            ImageEditorRoute -> PhotoEditorScreen(viewModel)
            StepsRoute -> PredictionScreens2.stepsScreen(viewModel)
            // Both FAQ callbacks are remembered. The second is keyed on viewModel, so a new view
            // model gives a new callback.
            Faq -> PredictionScreens.FaqScreen(
                remember { IndexedAction(13) },
                remember(viewModel) { ViewModelAction(viewModel, 5) }
            )
            HouseAd2 -> houseAdScreen(viewModel)
            StylesRoute -> stylesScreen(viewModel, onAction)
            SupportRoute -> SupportScreen(viewModel)
            UploadsFeedRoute -> feedScreen(viewModel)
            SelectPredictionImageRoute -> selectPredictionImageScreen(viewModel)
            BadgeCelebrateRoute -> BadgeCelebrationScreen(viewModel)
            CreateEditRoute -> EditCanvas(viewModel)
            PredictionDetailRoute -> PredictionScreens.PredictionDetailScreen(viewModel)
            OnboardingRoute -> OnboardingPager(viewModel)
            AccountRoute -> AccountScreen(viewModel)
            ShareRoute -> ShareScreen(viewModel)
            PromptHistoryRoute -> PredictionScreens2.promptHistoryScreen(viewModel)
            NotificationsRoute -> PredictionScreens2.notificationsScreen(viewModel)
            AboutRoute -> AboutScreen(viewModel)
            PurchaseRoute -> PurchaseScreen(viewModel)
        }
    }
}
