/*
 * Routes values from many upstream flows into UI state holders, with one collector instance per
 * source, told apart by a branch number fixed at construction. Most branches cast the value to one
 * expected type and store it as is in a state flow on the main screen's ui-state view model. A few
 * derive what they store: branch 12 sets a flag in ephemeral data, and branch 16 builds a
 * photo-editor state from device info. Branches 26 and 27 read a current state, apply a small
 * update and write the result to a different holder. Because the branch never changes, every value
 * one collector receives must match that branch's type.
 */
package app.core

import com.telvorix.alledor.domain.logic.AddPredictionViewStateUpdate
import com.telvorix.alledor.domain.logic.AdvancedOptionsUpdate
import com.telvorix.alledor.domain.model.DeviceInfo
import com.telvorix.alledor.domain.model.PromptSuggestions
import com.telvorix.alledor.domain.model.getBestViewLayout
import app.ui.compose.AddPredictionViewState
import app.ui.compose.EditBirthdayDialogState
import app.ui.compose.ChatViewState
import app.viewmodel.CreateButtonState
import app.ui.compose.CropViewState
import app.ui.compose.EditProfileViewState
import app.ui.compose.LandingPageState
import app.ui.compose.LoadingViewState
import app.ui.compose.LoginViewState
import app.ui.compose.ContentViewState
import app.ui.compose.NsfwViewState
import app.ui.compose.OnboardingViewState
import app.ui.compose.PaywallHolder
import app.ui.compose.PhotoEditorViewState
import app.ui.compose.PredictionEstimateViewState
import app.ui.compose.ProfilePageState
import app.ui.compose.SettingsViewState
import app.ui.compose.StylesViewState
import app.ui.compose.UiState
import app.ui.compose.ViewPredictionViewState
import app.ui.compose.copy
import app.ui.compose.LoraHolder
import app.ui.compose.StyleTemplateHolder
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.Tag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector

// Forwards each collected value into the matching state flow, selected by branch.
internal class ViewStateEmitter(
    private val viewModel: MainScreenObserver,
    private val branch: Int
) : FlowCollector<Any?> {
    /**
     * The value is typed Any? and each branch casts it, so a value of the wrong type for this
     * collector's branch throws ClassCastException from emit, and that exception reaches whatever
     * is collecting the upstream flow.
     */
    override suspend fun emit(value: Any?) {
        // Any branch number not listed, whether negative or above 27, falls to the final else and
        // is treated as a ViewPredictionViewState for favoritesState. A new branch therefore needs
        // its own number placed above else.
        when (branch) {
            // Target holder names don't match the state types they receive here (configState takes
            // AddPredictionViewState, feedbackState takes ChatViewState), so match a branch by the
            // type it casts to, not by the holder's name.
            0 -> viewModel.uiStateViewModel.configState.value = value as AddPredictionViewState
            1 -> viewModel.uiStateViewModel.feedbackState.value = value as ChatViewState
            2 -> viewModel.uiStateViewModel.uiState.value = value as CreateButtonState
            3 -> viewModel.uiStateViewModel.draftState.value = value as CropViewState
            4 -> viewModel.uiStateViewModel.birthdayDialogState.value =
                value as EditBirthdayDialogState

            5 -> viewModel.uiStateViewModel.shareState.value = value as EditProfileViewState
            6 -> viewModel.uiStateViewModel.settingsState.value = value as LandingPageState
            7 -> viewModel.uiStateViewModel.pricingState.value = value as LoadingViewState
            8 -> viewModel.uiStateViewModel.downloadState.value = value as LoginViewState
            // This cast, like those in branches 11, 21, 22 and 24, checks only the outer list type
            // at run time; the element type is erased, so wrong elements are only found when they
            // are read later.
            9 -> viewModel.uiStateViewModel.selectionState.value = value as ImmutableList<LoraHolder>
            10 -> viewModel.uiStateViewModel.reportState.value = value as ContentViewState
            11 -> viewModel.uiStateViewModel.modelState.value = value as ImmutableList<ModelHolder>
            12 -> {
                // Only true writes the flag. False leaves any show_notification_dialog value
                // stored earlier in place, so this branch never clears it.
                if (value as Boolean) {
                    viewModel.ephemeralDataViewModel.putValue("show_notification_dialog", "true")
                }
            }

            13 -> viewModel.uiStateViewModel.userState.value = value as NsfwViewState
            14 -> viewModel.uiStateViewModel.queueState.value =
                value as OnboardingViewState

            15 -> viewModel.uiStateViewModel.searchState.value = value as PaywallHolder
            16 -> {
                // The device info itself is not kept. Only the layout picked by getBestViewLayout
                // reaches state, and each emission replaces the whole PhotoEditorViewState, so its
                // other fields go back to their constructor defaults.
                val deviceInfo = value as DeviceInfo
                val layout = deviceInfo.getBestViewLayout()
                viewModel.uiStateViewModel.uploadState.value =
                    PhotoEditorViewState(layout = layout)
            }

            17 -> viewModel.uiStateViewModel.filtersState.value =
                value as PredictionEstimateViewState

            18 -> viewModel.uiStateViewModel.billingState.value = value as ProfilePageState
            19 -> viewModel.uiStateViewModel.suggestionsState.value = value as PromptSuggestions
            20 -> viewModel.uiStateViewModel.sessionState.value = value as SettingsViewState
            21 -> viewModel.uiStateViewModel.actionsState.value = value as List<AppAction>
            22 -> viewModel.uiStateViewModel.promptState.value = value as List<StyleTemplateHolder>
            23 -> viewModel.uiStateViewModel.historyState.value = value as StylesViewState
            24 -> viewModel.uiStateViewModel.pipelineState.value = value as ImmutableList<Tag>
            25 -> viewModel.uiStateViewModel.formState.value = value as UiState
            26 -> {
                val update = value as AdvancedOptionsUpdate
                // The base state comes from pipelinesFlow, while the result is written to
                // pipelinesState at the end of this branch.
                val currentState =
                    viewModel.uiStateViewModel.pipelinesFlow.value
                // Each update changes exactly one visibility flag in this sections object and
                // keeps the others. For example, with every flag false, ModelView(visible = true)
                // gives sections where only modelView is true.
                val sections = currentState.expandedSectionsState
                // with(currentState) makes withExpandedSections act on the current state. The when
                // is used as an expression, so it must cover every AdvancedOptionsUpdate subtype,
                // and a new subtype needs a new arm here before it compiles.
                val newState = with(currentState) {
                    when (update) {
                        is AdvancedOptionsUpdate.GeneralView -> {
                            withExpandedSections(
                                sections.copy(
                                    generalView = update.visible
                                )
                            )
                        }

                        is AdvancedOptionsUpdate.ModelView -> {
                            withExpandedSections(
                                sections.copy(
                                    modelView = update.visible
                                )
                            )
                        }

                        is AdvancedOptionsUpdate.SizeView -> {
                            withExpandedSections(
                                sections.copy(
                                    sizeView = update.visible
                                )
                            )
                        }

                        is AdvancedOptionsUpdate.NegativePromptView -> {
                            // NegativePromptView sets the field negativePrompt, which has no View
                            // suffix.
                            withExpandedSections(
                                sections.copy(
                                    negativePrompt = update.visible
                                )
                            )
                        }

                        is AdvancedOptionsUpdate.InitImageView -> {
                            withExpandedSections(
                                sections.copy(
                                    initImageView = update.visible
                                )
                            )
                        }

                        is AdvancedOptionsUpdate.ControlNetView -> {
                            // ControlNetView sets the field spelled controlnetView, with a
                            // lowercase n.
                            withExpandedSections(
                                sections.copy(
                                    controlnetView = update.visible
                                )
                            )
                        }

                        is AdvancedOptionsUpdate.PaintByExampleView -> {
                            withExpandedSections(
                                sections.copy(
                                    paintByExampleView = update.visible
                                )
                            )
                        }

                        is AdvancedOptionsUpdate.IPAdapterView -> {
                            withExpandedSections(
                                sections.copy(
                                    ipAdapterView = update.visible
                                )
                            )
                        }

                        is AdvancedOptionsUpdate.LoraView -> {
                            withExpandedSections(
                                sections.copy(
                                    loraView = update.visible
                                )
                            )
                        }
                    }
                }
                // This write targets pipelinesState, a different holder from the pipelinesFlow the
                // new state was built from.
                viewModel.uiStateViewModel.pipelinesState.value = newState
            }

            27 -> {
                val update = value as AddPredictionViewStateUpdate
                // This follows the same pattern as branch 26: it reads from modelFlow2 and writes
                // to modelState2.
                val currentState =
                    viewModel.uiStateViewModel.modelFlow2.value
                // ShowBasic is the only arm, so this when must grow if
                // AddPredictionViewStateUpdate gains a subtype. For example, ShowBasic(show =
                // false) copies the current state with showBasic set to false and keeps every
                // other field.
                val newState = when (update) {
                    is AddPredictionViewStateUpdate.ShowBasic -> currentState.copy(showBasic = update.show)
                }
                viewModel.uiStateViewModel.modelState2.value = newState
            }

            else -> viewModel.uiStateViewModel.favoritesState.value = value as ViewPredictionViewState
        }
    }
}
