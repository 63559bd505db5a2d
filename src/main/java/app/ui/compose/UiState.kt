package app.ui.compose

import app.core.ImageSelectionDefaults
import ads.DeviceState
import app.viewmodel.CreateButtonState
import app.viewmodel.ImageValidation
import app.viewmodel.InitialImageSelection
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.model.AuthStatus
import com.telvorix.alledor.domain.model.Badges
import com.telvorix.alledor.domain.model.FontData
import com.telvorix.alledor.domain.model.HouseAd
import com.telvorix.alledor.domain.model.PersonalFeedState
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.PromptValidation
import com.telvorix.alledor.domain.model.RemoteConfig
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserPreferences
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import kotlin.collections.emptyList

/**
 * Single immutable snapshot of everything the Compose UI renders; every property has a default, so
 * UiState() alone is a complete starting state and screens are updated by copy() rather than by
 * mutation. Each nested view state starts from its own Default object or no-argument constructor,
 * so a fresh instance never carries data from an earlier session.
 */
data class UiState(
    val authStatus: AuthStatus = AuthStatus.INITIAL,
    val currentUser: User = User.NONE,
    val preferences: UserPreferences = UserPreferences(),
    val followStats: FollowStats = FollowStats(),
    val currentPrediction: Prediction = Prediction(),
    val currentPredictionListing: PredictionListing = PredictionListing(),
    val latestPredictionListing: PredictionListing = PredictionListing(),
    val profileValidation: ProfileValidation = ProfileValidation(),
    val models: lb.b_2 = a.a_2.F(emptyList()),
    val promptValidation: PromptValidation = PromptValidation(),
    val negativePromptSuggestions: lb.b_2 = a.a_2.F(emptyList()),
    val negativeEmbeddingSuggestions: lb.b_2 = a.a_2.F(emptyList()),
    val personalFeedState: PersonalFeedState = PersonalFeedState(),
    val addPredictionState: AddPredictionViewState = AddPredictionViewState(),
    val selectedProfile: UserProfile = UserProfile(),
    val currentRoute: ScreenRoute = Route.EventsRouteDefault,
    val fabData: FabData = FabData(),
    val userProfile: UserProfile = UserProfile(),
    val isDarkTheme: Boolean = true,
    val loadingViewState: LoadingViewState = LoadingViewState(),
    val landingPageState: LandingPageState = LandingPageState(),
    val profilePageState: ProfilePageState = ProfilePageState(),
    val selectedPredictions: lb.c_2 = a.a_2.G(E9.y_2.a),
    val adViewData: AdViewData = AdViewData(),
    val supportViewState: SupportViewState = SupportViewState(),
    val suggestions: lb.b_2 = a.a_2.F(emptyList()),
    val styles: lb.b_2 = a.a_2.F(emptyList()),
    val keywordGroups: lb.b_2 = a.a_2.F(emptyList()),
    val badges: Badges = Badges(),
    val diagnostics: DiagnosticsState = DiagnosticsState(),
    val remoteConfig: RemoteConfig = RemoteConfig(),
    val imageSelection: ImageSelection = ImageSelection(InitialImageSelection, ImageSelectionDefaults),
    val selnodexPaywall: PaywallHolder = PaywallHolder(),
    val activeDialog: ActiveDialog = ActiveDialogNone,
    val isAllowNotifications: Boolean = false,
    val initImageValidation: ImageValidation = ImageValidation(),
    val createButtonState: CreateButtonState = CreateButtonState(),
    val stylesViewState: StylesViewState = StylesViewState(),
    val loraViewState: LoraViewState = LoraViewState(items = a.a_2.F(emptyList())),
    val faqs: lb.b_2 = a.a_2.F(emptyList()),
    val showAdOnPaywallClose: Boolean = false,
    val houseAd: HouseAd = HouseAd(),
    val showImagesButton: Boolean = false,
    val settingsViewState: SettingsViewState = SettingsViewState(),
    val smallNavbarState: SmallNavbarState = SmallNavbarState(),
    val onboardingViewState: OnboardingViewState = OnboardingViewState.Default,
    val nsfwViewState: NsfwViewState = NsfwViewState(),
    val reportedPredictionListing: PredictionListing = PredictionListing(),
    val feedPredictionState: FeedPredictionState = FeedPredictionState(),
    val houseAdViewData: DeviceState = DeviceState.Default,
    val mainContentViewState: ContentViewState = ContentViewState(),
    val editBirthdayDialogState: EditBirthdayDialogState = EditBirthdayDialogState(),
    val viewPredictionViewState: ViewPredictionViewState = ViewPredictionViewState.Default,
    val predictionEstimateViewState: PredictionEstimateViewState = PredictionEstimateViewState.Default,
    val cropViewState: CropViewState = CropViewState.Default,
    val photoEditorViewState: PhotoEditorViewState = PhotoEditorViewState.Default,
    val loginViewState: LoginViewState = LoginViewState.Default,
    val editProfileViewState: EditProfileViewState = EditProfileViewState.Default,
    val chatViewState: ChatViewState = ChatViewState.Default
) {
    // Shared constants that do not vary per state instance, so they are built once rather than on
    // every copy().
    companion object {
        /**
         * The second argument to FontData is passed only for some families and left out for the
         * rest, so those entries take the constructor's default; the list order here is the order
         * the array holds them in, 17 entries from "Nunito" to "Tangerine".
         */
        val fonts = a.a_2.F(
            v3.r_2.D(
                arrayOf(
                    FontData("Nunito"),
                    FontData("Roboto"),
                    FontData("Lobster Two"),
                    FontData("Josefin Sans"),
                    FontData("Montserrat Alternates"),
                    FontData("Great Vibes", false),
                    FontData("Yellowtail", false),
                    FontData("Architects Daughter", false),
                    FontData("Special Elite", false),
                    FontData("Kalam"),
                    FontData("Ultra", false),
                    FontData("Coiny", false),
                    FontData("Mystery Quest", false),
                    FontData("PT Serif"),
                    FontData("Ruslan Display", false),
                    FontData("Baumans", false),
                    FontData("Tangerine"),
                )
            )
        )
    }
}
