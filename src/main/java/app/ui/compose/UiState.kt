/*
 * Holds, as one immutable value, the whole state that the Compose screens read: authentication,
 * the current user and profile, predictions and listings, models and prompt helpers, ads, paywall,
 * dialogs and the view state of each screen. Every property has a default, so the no-argument
 * constructor builds a complete starting state, and a change is made by copying the value with
 * only some fields replaced. Collections are typed as kotlinx ImmutableList or ImmutableMap, so a
 * holder of a snapshot cannot change its lists or maps through this API. A companion object keeps
 * one fixed font list that is shared by every instance.
 */
package app.ui.compose

import ads.HouseAdViewData
import app.viewmodel.CreateButtonState
import app.viewmodel.ImageValidation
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
import com.telvorix.alledor.domain.model.FAQ
import com.telvorix.alledor.domain.model.KeywordGroup
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.NegativePromptSuggestion
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.Suggestion
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import kotlin.collections.emptyList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * As a data class, equals and hashCode compare all of the constructor properties, so two snapshots
 * are equal only when every field matches, and copy(field = x) keeps every other field as it was.
 * For example, UiState().copy(isDarkTheme = false) still has authStatus INITIAL, currentUser NONE,
 * currentRoute AddPredictionEvent.INSTANCE, activeDialog NoDialog and isAllowNotifications false
 * from the defaults. Most defaults call no-argument constructors or DEFAULT/EMPTY constants. A few
 * pass positional arguments, for example the four false values for supportViewState and the
 * ten-argument feedPredictionState, so changing those constructors' parameter order changes these
 * defaults. The selectedPredictions map and the list defaults start empty.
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
    val models: ImmutableList<ModelHolder> = persistentListOf(),
    val promptValidation: PromptValidation = PromptValidation(),
    val negativePromptSuggestions: ImmutableList<NegativePromptSuggestion> = persistentListOf(),
    val negativeEmbeddingSuggestions: ImmutableList<NegativePromptSuggestion> = persistentListOf(),
    val personalFeedState: PersonalFeedState = PersonalFeedState(),
    val addPredictionState: AddPredictionViewState = AddPredictionViewState(),
    val selectedProfile: UserProfile = UserProfile(),
    val currentRoute: ScreenRoute = AddPredictionEvent.INSTANCE,
    val fabData: FabData = FabData(),
    val userProfile: UserProfile = UserProfile(),
    val isDarkTheme: Boolean = true,
    val loadingViewState: LoadingViewState = LoadingViewState(),
    val landingPageState: LandingPageState = LandingPageState(),
    val profilePageState: ProfilePageState = ProfilePageState.DEFAULT,
    val selectedPredictions: ImmutableMap<String, Prediction> = persistentMapOf(),
    val adViewData: AdViewData = AdViewData(),
    val supportViewState: SupportViewState = SupportViewState(false, false, false, false),
    val suggestions: ImmutableList<Suggestion> = persistentListOf(),
    val styles: ImmutableList<StyleTemplate> = persistentListOf(),
    val keywordGroups: ImmutableList<KeywordGroup> = persistentListOf(),
    val badges: Badges = Badges(),
    val diagnostics: DiagnosticsState = DiagnosticsState(false, false, false, false, false),
    val remoteConfig: RemoteConfig = RemoteConfig(),
    val imageSelection: ImageSelection = ImageSelection.Default,
    val selnodexPaywall: PaywallHolder = PaywallHolder(),
    val activeDialog: ActiveDialog = NoDialog,
    val isAllowNotifications: Boolean = false,
    val initImageValidation: ImageValidation = ImageValidation(true, ""),
    val createButtonState: CreateButtonState = CreateButtonState(),
    val stylesViewState: StylesViewState = StylesViewState(),
    val loraViewState: LoraViewState = LoraViewState(warningMessage = "", lorasHolders = persistentListOf()),
    val faqs: ImmutableList<FAQ> = persistentListOf(),
    val showAdOnPaywallClose: Boolean = false,
    val houseAd: HouseAd = HouseAd(),
    val showImagesButton: Boolean = false,
    val settingsViewState: SettingsViewState = SettingsViewState(),
    val smallNavbarState: SmallNavbarState = SmallNavbarState(false, false, UserProfile()),
    val onboardingViewState: OnboardingViewState = OnboardingViewState.DEFAULT,
    val nsfwViewState: NsfwViewState = NsfwViewState(),
    val reportedPredictionListing: PredictionListing = PredictionListing(),
    val feedPredictionState: FeedPredictionState = FeedPredictionState(false, false, emptyList<Any>(), false, false, 1, Badges(), UserProfile(), persistentMapOf(), DefaultOnboardingLayout),
    val houseAdViewData: HouseAdViewData = HouseAdViewData.EMPTY,
    val mainContentViewState: ContentViewState = ContentViewState(),
    val editBirthdayDialogState: EditBirthdayDialogState = EditBirthdayDialogState(),
    val viewPredictionViewState: ViewPredictionViewState = ViewPredictionViewState.DEFAULT,
    val predictionEstimateViewState: PredictionEstimateViewState = PredictionEstimateViewState.DEFAULT,
    val cropViewState: CropViewState = CropViewState.DEFAULT,
    val photoEditorViewState: PhotoEditorViewState = PhotoEditorViewState.DEFAULT,
    val loginViewState: LoginViewState = LoginViewState.DEFAULT,
    val editProfileViewState: EditProfileViewState = EditProfileViewState.DEFAULT,
    val chatViewState: ChatViewState = ChatViewState.DEFAULT
) {
    // Members here belong to the class rather than to a snapshot, so they are outside the
    // constructor: copy does not carry them and equals does not compare them, and every UiState
    // sees the same list.
    companion object {
        /**
         * Builds one persistent list of seventeen FontData entries, in the order written, by
         * spreading an array literal into persistentListOf. Nine entries pass false as a second
         * argument, and the other eight leave that parameter at FontData's own default. The list
         * is created once, when the companion is initialised, and is not rebuilt per state, so
         * adding, removing or reordering names here changes the list everywhere it is read.
         */
        val fonts: ImmutableList<FontData> = persistentListOf(
            *(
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
