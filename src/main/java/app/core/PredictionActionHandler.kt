/*
 * Routes each PredictionAction from the prediction screens to the view models reachable through a
 * PredictionScreenObserver, then forwards the action to the prediction use case. As a
 * FlowCollector it can be handed straight to a flow's collect, and emit only delegates to
 * handleAction, so actions are processed one at a time in arrival order. Each branch edits
 * selection state, publishes list or item updates, navigates, logs events or launches emission
 * coroutines in the prediction view model's scope. The selection map in tagsState is shared
 * between branches: Select and Unselect edit it, and Bulk reads the selected values from tagsFlow
 * and then clears tagsState.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionFeedItemId
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.UserMessage
import com.telvorix.alledor.domain.use_case.PredictionLookupUseCase
import com.telvorix.alledor.domain.use_case.PredictionUseCase
import app.viewmodel.PredictionCreateEvent
import app.viewmodel.PremiumPredictionCreateEvent
import app.viewmodel.PredictionEmitter
import app.viewmodel.SelectionEmitter
import app.viewmodel.AIEdit
import app.viewmodel.IncrementPredictionsJob
import app.core.PredictionScreenObserver
import app.core.PredictionAppAction
import app.core.PredictionUpdates
import app.core.AddView
import app.core.NewPrediction
import app.core.SendImageToCallbackUrl
import app.core.ImageSelectionDefaults
import app.ui.compose.EditPredictionRoute
import app.ui.compose.LandingPage
import app.ui.compose.LoadingPredictionRoute
import app.ui.compose.NsfwViewRoute
import app.ui.compose.ReportImage
import app.ui.compose.SignUpRoute
import app.links.LinkGenerator
import kotlinx.coroutines.flow.FlowCollector
import toast.ToastPresenter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps only the observer; every view model and use case source is read from it on each call, so
 * nothing is cached between actions.
 */
class PredictionActionHandler(val owner: PredictionScreenObserver) : FlowCollector<PredictionAction> {
    override suspend fun emit(value: PredictionAction) {
        handleAction(value)
    }

    /**
     * Unless a branch returns early, every action ends with handlePredictionAction below, so
     * branches only add local effects before the use case sees the action.
     */
    suspend fun handleAction(action: PredictionAction) {
        val model = owner
        val predictionsState = model.predictionsState
        val ephemeralData = model.ephemeralDataViewModel
        val predictionUseCase = model.predictionUseCase
        val eventLogger = model.eventLogger
        val auth = model.authViewModel
        val navigation = model.navigationViewModel
        val uiState = model.uiStateViewModel
        val predictions = model.predictionViewModel

        when (action) {
            is PredictionAction.Select -> {
                val prediction = action.predictionListing.prediction
                // The selection map is keyed by prediction id, so selecting the same prediction
                // twice keeps one entry; update retries its lambda if the state changed meanwhile.
                uiState.tagsState.update { selected ->
                    selected + (prediction.id to prediction)
                }
            }

            is PredictionAction.Unselect -> {
                val prediction = action.predictionListing.prediction
                // Removing an id that is not selected leaves the map unchanged.
                uiState.tagsState.update { selected ->
                    selected - prediction.id
                }
            }

            is PredictionAction.UnselectAll -> {
                uiState.tagsState.value = emptyMap()
            }

            is PredictionAction.Bulk -> {
                // Each selected prediction gets its own launchAction call carrying the bulk
                // action's userId; with ids a and b selected, Delete launches two separate Delete
                // actions.
                when (action.bulkAction) {
                    PredictionAction.BulkAction.Delete -> {
                        uiState.tagsFlow.value.values.forEach { prediction ->
                            predictions.launchAction(
                                PredictionAction.Delete(
                                    action.userId,
                                    prediction
                                )
                            )
                        }
                    }

                    PredictionAction.BulkAction.Hide -> {
                        uiState.tagsFlow.value.values.forEach { prediction ->
                            predictions.launchAction(
                                PredictionAction.Hide(
                                    action.userId,
                                    prediction
                                )
                            )
                        }
                    }

                    PredictionAction.BulkAction.Show -> {
                        uiState.tagsFlow.value.values.forEach { prediction ->
                            predictions.launchAction(
                                PredictionAction.Show(
                                    action.userId,
                                    prediction
                                )
                            )
                        }
                    }
                }
                // Cleared after every per-item action has been handed to launchAction, so a
                // repeated Bulk without new selections launches nothing.
                uiState.tagsState.value = emptyMap()
            }

            is PredictionAction.Publish -> {
                // Anonymous users must sign up first; the action is kept for later
                if (auth.authStatusState.value.user.isAnonymous()) {
                    navigation.navigate(SignUpRoute.INSTANCE)
                    // The pending Publish is stored as an app action, and the return also skips
                    // handlePredictionAction, so the use case does not see this Publish now.
                    uiState.setActions(listOf(PredictionAppAction(action)))
                    return
                }
            }

            is PredictionAction.Share -> {
                val prediction = action.prediction
                // The emission runs in its own coroutine in the view model's scope; handleAction
                // does not wait for it before calling the use case.
                val predictionEmitter = PredictionEmitter(predictions, prediction)
                val scope = predictions.viewModelScope
                scope.launch { predictionEmitter.emitPrediction() }
            }

            is PredictionAction.ShareLink -> {
                val linkGenerator = LinkGenerator(model.appContext)
                // The link is filled from the template with the action's user id and prediction
                // id, then shown by the toast presenter while a separate confirmation message is
                // posted.
                val string =
                    linkGenerator.context.getString(R.string.link_template, action.userId, action.prediction.id)
                ToastPresenter.show(string)
                model.userMessageViewModel.postMessage(UserMessage(model.appContext.getString(R.string.link_copied)))
            }

            is PredictionAction.Download -> {
                val prediction = action.prediction
                // Download runs the same PredictionEmitter path as Share.
                val emitPrediction = PredictionEmitter(predictions, prediction)
                val scope = predictions.viewModelScope
                scope.launch { emitPrediction.emitPrediction() }
            }

            is PredictionAction.Delete -> {
                // When the deleted prediction is the one currently listed, the listing is replaced
                // by an empty Prediction that keeps the current user profile.
                if (predictions.listingFlow.value.prediction.id == action.prediction.id) {
                    predictions.publishItems(
                        listOf(
                            NewPrediction(
                                Prediction(), predictions.listingFlow.value.userProfile
                            )
                        )
                    )
                }
                // The deleted prediction still becomes the detail value, and the edit route is
                // opened only when the NSFW view is showing.
                predictions.detailState.value = action.prediction
                if (navigation.stateFlow.value == NsfwViewRoute.Instance) {
                    navigation.navigate(EditPredictionRoute.INSTANCE)
                }
            }

            is PredictionAction.View -> {
                predictions.setListing(action.predictionListing)
                // Sets the flag as the string "true"; ViewByFeedId sets the same flag after a
                // successful lookup.
                ephemeralData.putValue("show_view_prediction_dialog", "true")
            }

            is PredictionAction.ShowNSFW -> {
                // The profile comes from the landing page state, not from the action.
                predictions.publishItems(
                    listOf(
                        NewPrediction(
                            action.prediction,
                            uiState.uiFlow.value.landingPageState.userProfile
                        )
                    )
                )
                navigation.navigate(NsfwViewRoute.Instance)
            }

            is PredictionAction.KeepNSFW -> {
                // Navigation only happens while the NSFW view is the current route; elsewhere
                // KeepNSFW has no local effect.
                if (navigation.stateFlow.value == NsfwViewRoute.Instance) {
                    navigation.navigate(LandingPage.route5)
                }
            }

            is PredictionAction.ReportImage -> {
                val prediction = action.prediction
                uiState.predictionState.value = prediction
                navigation.navigate(ReportImage.INSTANCE)
            }

            is PredictionAction.AIEdit -> {
                // The user id is taken from the current auth state rather than from the action.
                val userId = auth.authStatusState.value.user.id
                val prediction = action.prediction
                val publicUrl = prediction.publicUrl
                val imageSelection = ImageSelection(
                    AIEdit(publicUrl, prediction, userId, action.aiEditAction),
                    ImageSelectionDefaults
                )
                predictions.viewModelScope.launch { SelectionEmitter(predictions, imageSelection).emitSelection() }
            }

            is PredictionAction.RatePrediction -> {
                // Only the list receives the rating update; items are untouched.
                predictions.publishList(listOf(PredictionUpdate.Rate(action.prediction, action.rating)))
            }

            is PredictionAction.AddPrediction -> {
                // The copied prediction is published twice: as a list update and, wrapped in
                // PredictionUpdates, as an item update.
                predictions.publishList(listOf(PredictionUpdate.New(action.copiedPrediction)))
                predictions.publishItems(
                    listOf(
                        PredictionUpdates(
                            listOf(
                                PredictionUpdate.New(
                                    action.copiedPrediction
                                )
                            )
                        )
                    )
                )
            }

            is PredictionAction.Edit -> {
                // first suspends until predictionsState has a value and uses that value as the
                // lookup use case.
                val pluc: PredictionLookupUseCase = predictionsState.first()
                val result = pluc.getPrediction(
                    action.userId,
                    action.prediction.id
                )
                // Falls back to the prediction carried by the action when the lookup fails
                val hasError = result.isFailure
                // getOrThrow is reached only on success, so it does not throw here.
                val prediction = if (hasError) action.prediction else result.getOrThrow()
                if (hasError) {
                    val error = result.exceptionOrNull()
                    if (error != null) eventLogger.reportError(error, "prediction_lookup")
                }
                predictions.setPrediction(prediction)
                val prompt = prediction.prompt
                // Templates with empty ids are dropped; if no remaining template id equals the
                // prompt's style_id, a default StyleTemplate is applied.
                val value =
                    uiState.promptFlow.value.map { it.styleTemplate }.filter { it.id.isNotEmpty() }
                val styleTemplate = value
                    .firstOrNull { it.id == prompt.style_id }
                    ?: StyleTemplate()
                uiState.setStyleTemplate(styleTemplate)
                navigation.navigate(EditPredictionRoute.INSTANCE)
            }

            is PredictionAction.CreatePrediction -> {
                // The order matters: the prediction is created, published and the loading screen
                // opened before the database save, so the user sees progress before persistence
                // finishes.
                val puc: PredictionUseCase = predictionUseCase.first()
                val created = puc.createPrediction(
                    action.user.id, action.userProfile, action.user.token, action.resolvesDns,
                    action.hasInstalledPackages, action.prompt
                )
                predictions.publishList(listOf(PredictionUpdate.New(created)))
                predictions.publishItems(listOf(NewPrediction(created, action.userProfile)))
                // The user waits for it on the loading screen.
                navigation.navigate(LoadingPredictionRoute.INSTANCE)
                eventLogger.logEvent(PredictionCreateEvent)
                if (action.user.isPremium) {
                    // A premium user logs both events, a free user only the first.
                    eventLogger.logEvent(PremiumPredictionCreateEvent)
                }
                // predictionUseCase is read again, so the save uses the first value available at
                // this point.
                val puc2: PredictionUseCase = predictionUseCase.first()
                puc2.savePredictionToDatabase(created, action.userProfile)
                // Records the created id as the last prediction id preference.
                model.preferencesViewModel.addPreferenceUpdate(PreferenceUpdate.LastPredictionId(created.id))
                // One more prediction in the profile's stats: a badge tier reached opens its celebration.
                IncrementPredictionsJob(model.profileViewModel).run()
            }

            is PredictionAction.ViewByFeedId -> {
                // When the feed id cannot be parsed the branch does nothing, and no error is
                // reported.
                val feedItemId = PredictionFeedItemId.fromString(action.feedItemId)
                if (feedItemId != null) {
                    val plu: PredictionLookupUseCase = predictionsState.first()
                    val result = plu.getPredictionListing(
                        feedItemId
                    )
                    // Success mirrors the View branch: set the listing, then raise the dialog
                    // flag.
                    if (result.isSuccess) {
                        model.predictionViewModel.setListing(result.getOrThrow())
                        model.ephemeralDataViewModel.putValue("show_view_prediction_dialog", "true")
                    } else {
                        val error = result.exceptionOrNull()
                        if (error != null) {
                            model.eventLogger.reportError(
                                error,
                                "prediction_lookup"
                            )
                        }
                    }
                }
            }

            is PredictionAction.Send -> {
                // Nothing is dispatched unless a non-empty callback_url is present in the
                // ephemeral values.
                val string = ephemeralData.values.value["callback_url"] as String?
                if (!string.isNullOrEmpty()) {
                    model.appActionViewModel.dispatch(
                        SendImageToCallbackUrl(
                            action.prediction,
                            string
                        )
                    )
                }
            }

            is PredictionAction.AddView -> {
                // Wraps the listing as an AddView item update.
                predictions.publishItems(listOf(AddView(action.predictionListing)))
            }

            else -> {}
        }
        // Reached by every action that did not return early, including those handled above; the
        // user id is re-read from auth state after the branch ran.
        val userId = auth.authStatusState.value.user.id
        val puc: PredictionUseCase = predictionUseCase.first()
        puc.handlePredictionAction(
            userId,
            action
        )
    }
}
