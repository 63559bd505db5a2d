/*
 * Keeps the app's screen state as MutableStateFlow fields, most paired with a read-only StateFlow
 * view, plus shared flows that carry one-off update events. Setters replace a state's value
 * outright. updateModelPipeline merges into the model map with a compare-and-set retry loop, so
 * two concurrent writers do not drop each other's entries. The maybeUpdateViewState overloads and
 * onStyleAction return at once and hand their argument to a coroutine launched in viewModelScope.
 * uiFlow folds the per-screen states into one UiStates value through a chain of combine calls,
 * started lazily and held for the ViewModel's lifetime.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppAction
import app.ui.compose.LoraHolder
import app.core.StateCombiner
import app.ui.compose.AddPredictionViewState
import app.ui.compose.AdvancedOptionsViewState
import app.ui.compose.EditBirthdayDialogState
import app.ui.compose.ChatViewState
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
import app.ui.compose.StyleTemplateHolder
import app.ui.compose.UiState
import app.ui.compose.ViewPredictionViewState
import com.telvorix.alledor.domain.logic.AddPredictionViewStateUpdate
import com.telvorix.alledor.domain.logic.AdvancedOptionsUpdate
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.logic.PersonalFeedStateUpdate
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.PersonalFeedState
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PromptSuggestions
import com.telvorix.alledor.domain.model.StyleGroup
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.Tag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AlleDorViewModel : ViewModel() {
    /**
     * Each *State field is the writable source and its matching *Flow is the read-only view
     * exposed from it; both always hold the same value.
     */
    val categoriesState: MutableStateFlow<ImmutableList<StyleGroup>> = MutableStateFlow(persistentListOf())
    val categoriesFlow: StateFlow<ImmutableList<StyleGroup>> = categoriesState.asStateFlow()
    val styleState: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val styleFlow: StateFlow<List<String>> = styleState.asStateFlow()
    val modelState: MutableStateFlow<ImmutableList<ModelHolder>> = MutableStateFlow(persistentListOf())
    val modelFlow: StateFlow<ImmutableList<ModelHolder>> = modelState.asStateFlow()
    val pipelineState: MutableStateFlow<ImmutableList<Tag>> = MutableStateFlow(persistentListOf())
    val pipelineFlow: StateFlow<ImmutableList<Tag>> = pipelineState.asStateFlow()
    val promptState: MutableStateFlow<List<StyleTemplateHolder>> = MutableStateFlow(emptyList())
    val promptFlow: StateFlow<List<StyleTemplateHolder>> = promptState.asStateFlow()
    val modelsMapState: MutableStateFlow<Map<String, Model>> = MutableStateFlow(emptyMap())
    val modelsMapFlow: StateFlow<Map<String, Model>> = modelsMapState.asStateFlow()
    val selectionState: MutableStateFlow<ImmutableList<LoraHolder>> = MutableStateFlow(persistentListOf())
    val selectionFlow: StateFlow<ImmutableList<LoraHolder>> = selectionState.asStateFlow()
    val suggestionsState: MutableStateFlow<PromptSuggestions> = MutableStateFlow(PromptSuggestions())
    val suggestionsFlow: StateFlow<PromptSuggestions> = suggestionsState.asStateFlow()
    val templateState: MutableStateFlow<StyleTemplate> = MutableStateFlow(StyleTemplate())
    val templateFlow: StateFlow<StyleTemplate> = templateState.asStateFlow()
    val tagsState: MutableStateFlow<Map<String, Prediction>> = MutableStateFlow(emptyMap())
    val tagsFlow: StateFlow<Map<String, Prediction>> = tagsState.asStateFlow()
    val predictionState: MutableStateFlow<Prediction> = MutableStateFlow(Prediction.default)
    val predictionFlow: StateFlow<Prediction> = predictionState.asStateFlow()
    /**
     * The actions to carry out once the user has signed in (a publish waiting for sign-up, or
     * SetPostSignInActions' navigation and paywall), which PredictionCoordinator runs on
     * UserSignedIn.
     */
    val actionsState: MutableStateFlow<List<AppAction>> = MutableStateFlow(emptyList())
    val actionsFlow: StateFlow<List<AppAction>> = actionsState.asStateFlow()
    val imageSelectionState: MutableStateFlow<ImageSelection> = MutableStateFlow(ImageSelection.Default)
    val imageSelectionFlow: StateFlow<ImageSelection> = imageSelectionState.asStateFlow()
    /**
     * Built with default arguments, so there is no replay and no extra buffer: a value emitted
     * while nobody collects is dropped, and with collectors present emit suspends until each has
     * taken it, which is why the emitting methods below launch a coroutine instead of emitting on
     * the caller.
     */
    val actionsEvents: MutableSharedFlow<PersonalFeedStateUpdate> = MutableSharedFlow()
    val actionsEventsFlow: SharedFlow<PersonalFeedStateUpdate> = actionsEvents.asSharedFlow()
    val personalFeedState: MutableStateFlow<PersonalFeedState> = MutableStateFlow(PersonalFeedState.Default)
    val personalFeedFlow: StateFlow<PersonalFeedState> = personalFeedState.asStateFlow()
    val navigationEvents: MutableSharedFlow<AddPredictionViewStateUpdate> = MutableSharedFlow()
    val navigationEventsFlow: SharedFlow<AddPredictionViewStateUpdate> = navigationEvents.asSharedFlow()
    val errorEvents: MutableSharedFlow<AdvancedOptionsUpdate> = MutableSharedFlow()
    val errorEventsFlow: SharedFlow<AdvancedOptionsUpdate> = errorEvents.asSharedFlow()
    val messageEvents: MutableSharedFlow<SelectionAction> = MutableSharedFlow()
    val messageEventsFlow: SharedFlow<SelectionAction> = messageEvents.asSharedFlow()
    /**
     * pipelinesState and modelState2 are exposed only through their own flows and take no part in
     * uiFlow.
     */
    val pipelinesState: MutableStateFlow<AdvancedOptionsViewState> = MutableStateFlow(AdvancedOptionsViewState.Default)
    val pipelinesFlow: StateFlow<AdvancedOptionsViewState> = pipelinesState.asStateFlow()
    val modelState2: MutableStateFlow<AddPredictionViewState> = MutableStateFlow(AddPredictionViewState.DEFAULT)
    val modelFlow2: StateFlow<AddPredictionViewState> = modelState2.asStateFlow()
    /**
     * configState has no read-only view of its own; like the screen states below it, it reaches
     * the UI only as one input of uiFlow.
     */
    val configState: MutableStateFlow<AddPredictionViewState> = MutableStateFlow(AddPredictionViewState.DEFAULT)
    val pricingState: MutableStateFlow<LoadingViewState> = MutableStateFlow(LoadingViewState.DEFAULT)
    val queueState: MutableStateFlow<OnboardingViewState> = MutableStateFlow(OnboardingViewState.DEFAULT)
    val birthdayDialogState: MutableStateFlow<EditBirthdayDialogState> = MutableStateFlow(EditBirthdayDialogState.DEFAULT)
    val userState: MutableStateFlow<NsfwViewState> = MutableStateFlow(NsfwViewState.Default)
    val sessionState: MutableStateFlow<SettingsViewState> = MutableStateFlow(SettingsViewState())
    val billingState: MutableStateFlow<ProfilePageState> = MutableStateFlow(ProfilePageState(true))
    val settingsState: MutableStateFlow<LandingPageState> = MutableStateFlow(LandingPageState.DEFAULT)
    val historyState: MutableStateFlow<StylesViewState> = MutableStateFlow(StylesViewState.Empty)
    val favoritesState: MutableStateFlow<ViewPredictionViewState> = MutableStateFlow(ViewPredictionViewState.DEFAULT)
    val filtersState: MutableStateFlow<PredictionEstimateViewState> = MutableStateFlow(PredictionEstimateViewState.DEFAULT)
    val searchState: MutableStateFlow<PaywallHolder> = MutableStateFlow(PaywallHolder.DEFAULT)
    val draftState: MutableStateFlow<CropViewState> = MutableStateFlow(CropViewState.DEFAULT)
    val uploadState: MutableStateFlow<PhotoEditorViewState> = MutableStateFlow(PhotoEditorViewState.DEFAULT)
    val downloadState: MutableStateFlow<LoginViewState> = MutableStateFlow(LoginViewState.DEFAULT)
    val shareState: MutableStateFlow<EditProfileViewState> = MutableStateFlow(EditProfileViewState.DEFAULT)
    val reportState: MutableStateFlow<ContentViewState> = MutableStateFlow(ContentViewState.DEFAULT)
    val feedbackState: MutableStateFlow<ChatViewState> = MutableStateFlow(ChatViewState.DEFAULT)
    /**
     * Initial create-button state, every field at its default.
     */
    val uiState: MutableStateFlow<CreateButtonState> = MutableStateFlow(CreateButtonState())
    /**
     * formState is kept apart from uiFlow and is read only through formFlow.
     */
    val formState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val formFlow: StateFlow<UiState> = formState.asStateFlow()
    /**
     * The innermost combine starts from a constant UiStates.DEFAULT flow, and each outer stage
     * pairs the UiStates built so far with one more screen state, whose transform returns an
     * updated UiStates. Because every input is a StateFlow, the first value appears as soon as
     * collection begins. A later change to, say, sessionState re-runs its stage and then every
     * stage after it, each with the latest value of its own input. Lazily starts the chain on the
     * first subscriber and keeps it running until viewModelScope is cancelled, so before that
     * uiFlow.value is UiStates.DEFAULT.
     */
    val uiFlow: StateFlow<UiStates> = (combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine((combine(combine(combine(combine(combine(combine(combine(combine(combine(MutableStateFlow(UiStates.DEFAULT), userState, UpdateStateLambda(8)), sessionState, UpdateStateLambda(10)), billingState, UpdateStateLambda(11)), birthdayDialogState, UpdateStateLambda(12)), queueState, UpdateStateLambda(13)), pricingState, UpdateStateLambda(14)), settingsState, UpdateStateLambda(15)), configState, UpdateStateLambda(16)), historyState, UpdateStateLambda(17)) as Flow<UiStates>), personalFeedState, StateCombiner.applyPersonalFeedState), favoritesState, StateCombiner.applyViewPredictionViewState), filtersState, UpdateStateLambda(0)), searchState, UpdateStateLambda(1)), draftState, UpdateStateLambda(2)), uploadState, UpdateStateLambda(3)), downloadState, UpdateStateLambda(4)), shareState, UpdateStateLambda(5)), reportState, UpdateStateLambda(6)), feedbackState, UpdateStateLambda(7)), uiState, UpdateStateLambda(9)) as Flow<UiStates>).stateIn(viewModelScope, SharingStarted.Lazily, UiStates.DEFAULT)

    /**
     * Replaces the pending list as a whole rather than appending to it; passing an empty list
     * clears any waiting actions.
     */
    fun setActions(actions: List<AppAction>) {
        actionsState.value = actions
    }

    /**
     * Overwrites the current template; collectors of templateFlow see only the latest value set.
     */
    fun setStyleTemplate(styleTemplate: StyleTemplate) {
        templateState.value = styleTemplate
    }

    /**
     * Adds or replaces the model stored under the pipeline key. The loop reads the map, builds a
     * new map with the entry added, and writes it only if the map still equals what was read. If
     * another writer got in first, it retries on the fresher map. For example, starting from
     * {a→M1}, two threads adding b and c both end up in {a→M1, b, c} instead of one overwriting
     * the other.
     */
    fun updateModelPipeline(model: Model, pipeline: String) {
        var value: Map<String, Model>
        do {
            value = modelsMapState.value
        } while (!modelsMapState.compareAndSet(value, value + (pipeline to model)))
    }

    /**
     * Each view-state update goes out on its own shared flow (no replay) for the reducer that
     * collects it; launched so the caller does not wait for collectors.
     */
    fun maybeUpdateViewState(advancedOptionsUpdate: AdvancedOptionsUpdate) {
        viewModelScope.launch(block = EmitAdvancedOptionsLambda(this, advancedOptionsUpdate))
    }

    /**
     * Follows the same launch pattern as the overload above, so the caller returns before any
     * collector sees the update.
     */
    fun maybeUpdateViewState(addPredictionViewStateUpdate: AddPredictionViewStateUpdate) {
        viewModelScope.launch(block = EmitPredictionUpdateLambda(this, addPredictionViewStateUpdate))
    }

    fun maybeUpdateViewState(personalFeedStateUpdate: PersonalFeedStateUpdate) {
        // The coroutine object is built and invoked inside the launched block, so building it also
        // happens off the caller's path.
        viewModelScope.launch { PersonalFeedUpdateCoroutine(this@AlleDorViewModel, personalFeedStateUpdate)() }
    }

    /**
     * Style selections go out on messageEvents for the style handler to apply.
     */
    fun onStyleAction(styleAction: SelectionAction) {
        // Because the hand-off runs in viewModelScope, a style action still waiting for a
        // collector is cancelled when the ViewModel is cleared.
        viewModelScope.launch { ForwardToFeedCoroutine(this@AlleDorViewModel, styleAction)() }
    }
}
