/*
 * Gathers twenty separate per-view states into one immutable value, so the whole UI can be held
 * and replaced as a single snapshot. The states cover the create button, settings, profile,
 * onboarding, predictions, paywall, photo editing, login, chat and the other views imported here.
 * DEFAULT builds the starting snapshot from each part's own default constant. A change to one view
 * is made by building a new UiStates that differs in that field only.
 */
package app.viewmodel

import app.ui.compose.AddPredictionViewState
import app.ui.compose.EditBirthdayDialogState
import app.ui.compose.ContentViewState
import app.ui.compose.CropViewState
import app.ui.compose.EditProfileViewState
import app.ui.compose.LandingPageState
import app.ui.compose.LoadingViewState
import app.ui.compose.LoginViewState
import app.ui.compose.NsfwViewState
import app.ui.compose.OnboardingViewState
import app.ui.compose.PaywallHolder
import app.ui.compose.PhotoEditorViewState
import app.ui.compose.PredictionEstimateViewState
import app.ui.compose.ProfilePageState
import app.ui.compose.SettingsViewState
import app.ui.compose.StylesViewState
import app.ui.compose.ViewPredictionViewState
import app.ui.compose.ChatViewState
import com.telvorix.alledor.domain.model.PersonalFeedState

/**
 * As a data class it gets copy(...), which changes one field and keeps the other nineteen as they
 * are. Its equals is structural, so two snapshots whose parts are all equal compare equal, and a
 * snapshot rebuilt with unchanged parts is equal to the old one.
 */
data class UiStates(
    val createButtonState: CreateButtonState,
    val nsfwViewState: NsfwViewState,
    val settingsViewState: SettingsViewState,
    val profilePageState: ProfilePageState,
    val editBirthdayDialogState: EditBirthdayDialogState,
    val loadingViewState: LoadingViewState,
    val onboardingViewState: OnboardingViewState,
    val landingPageState: LandingPageState,
    val addPredictionViewState: AddPredictionViewState,
    val stylesViewState: StylesViewState,
    val personalFeedState: PersonalFeedState,
    val viewPredictionViewState: ViewPredictionViewState,
    val predictionEstimateViewState: PredictionEstimateViewState,
    val paywallHolder: PaywallHolder,
    val cropViewState: CropViewState,
    val photoEditorViewState: PhotoEditorViewState,
    val loginViewState: LoginViewState,
    val editProfileViewState: EditProfileViewState,
    val mainContentViewState: ContentViewState,
    val chatViewState: ChatViewState
) {
    companion object {
        /**
         * Most parts start from a constant named DEFAULT. The exceptions are nsfwViewState and
         * personalFeedState, which use Default, and stylesViewState, which starts Empty. Because
         * DEFAULT is a single val in the companion object, it is built once and the same instance
         * is shared by everyone who reads it.
         */
        val DEFAULT = UiStates(
            createButtonState = CreateButtonState.DEFAULT,
            nsfwViewState = NsfwViewState.Default,
            settingsViewState = SettingsViewState.DEFAULT,
            profilePageState = ProfilePageState.DEFAULT,
            editBirthdayDialogState = EditBirthdayDialogState.DEFAULT,
            loadingViewState = LoadingViewState.DEFAULT,
            onboardingViewState = OnboardingViewState.DEFAULT,
            landingPageState = LandingPageState.DEFAULT,
            addPredictionViewState = AddPredictionViewState.DEFAULT,
            stylesViewState = StylesViewState.Empty,
            personalFeedState = PersonalFeedState.Default,
            viewPredictionViewState = ViewPredictionViewState.DEFAULT,
            predictionEstimateViewState = PredictionEstimateViewState.DEFAULT,
            paywallHolder = PaywallHolder.DEFAULT,
            cropViewState = CropViewState.DEFAULT,
            photoEditorViewState = PhotoEditorViewState.DEFAULT,
            loginViewState = LoginViewState.DEFAULT,
            editProfileViewState = EditProfileViewState.DEFAULT,
            mainContentViewState = ContentViewState.DEFAULT,
            chatViewState = ChatViewState.DEFAULT
        )
    }
}
