/*
 * Drives the prediction screen from its owner's lifecycle: on ON_CREATE it starts
 * PredictionListenerCoroutine in the owner's lifecycle scope. Lookup and prediction use cases are
 * rebuilt from each datasource the Firebase view model emits, and callers take the current one
 * with first(). Selection events go to PredictionCollector and action events to
 * PredictionActionHandler, each collected in order until its flow ends. Prompt changes are
 * published as list updates and can also switch the UI's model pipeline. Completed predictions
 * that have a public URL refresh the home-screen widgets.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AlleDorViewModel
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.AttributesViewModel
import app.viewmodel.AuthViewModel
import app.viewmodel.BillingState
import app.viewmodel.FirebaseViewModel
import app.viewmodel.NavigationViewModel
import app.viewmodel.PredictionViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.Select
import app.widget.WidgetUpdater
import app.widget.updateWidget
import app.viewmodel.UserPreferencesViewModel
import com.telvorix.alledor.domain.logic.PredictionUpdate
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.Model
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionState
import com.telvorix.alledor.domain.use_case.PredictionListingUpdateUseCase
import com.telvorix.alledor.domain.use_case.PredictionLookupUseCase
import com.telvorix.alledor.domain.use_case.PredictionUseCase
import com.telvorix.alledor.domain.use_case.PredictionDownloadUseCase
import com.telvorix.alledor.feature.feed.repository.FeedDatabaseImpl
import android.util.LruCache
import com.telvorix.alledor.domain.use_case.PredictionUpdateUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * The Firebase view model is not kept as a property; it is only used to build the two use case
 * flows below.
 */
class PredictionScreenObserver(
    internal val appContext: android.content.Context,
    internal val predictionViewModel: PredictionViewModel,
    internal val authViewModel: AuthViewModel,
    internal val messageRelayViewModel: BillingState,
    internal val serviceManagerViewModel: AdManagerViewModel,
    internal val preferencesViewModel: UserPreferencesViewModel,
    internal val uiStateViewModel: AlleDorViewModel,
    internal val navigationViewModel: NavigationViewModel,
    internal val profileViewModel: ProfileViewModel,
    internal val eventLogger: AnalyticsTrackerImpl,
    internal val ephemeralDataViewModel: AttributesViewModel,
    internal val appActionViewModel: AppActionViewModel,
    internal val userMessageViewModel: UserMessageViewModel,
    firebaseViewModel: FirebaseViewModel,
) : LifecycleEventObserver {

    /**
     * A new lookup use case is built each time the datasource flow emits, and consecutive use
     * cases that compare equal are dropped.
     */
    internal val predictionsState = firebaseViewModel.datasource(eventLogger).map { PredictionLookupUseCase(it, appContext) }.distinctUntilChanged()
    /**
     * Each datasource yields a PredictionUseCase that also gets the event logger and the feed
     * database opened from the app context; this is a separate subscription to
     * datasource(eventLogger) from the one above.
     */
    internal val predictionUseCase = firebaseViewModel.datasource(eventLogger).map { PredictionUseCase(dataSource = it, eventLogger = eventLogger, database = FeedDatabaseImpl.invoke(appContext)) }.distinctUntilChanged()
    private val fileDownloader = PredictionDownloadUseCase()
    private val cacheHelper = LruCache<String, Prediction>(25)
    internal val listingUpdateUseCase = PredictionListingUpdateUseCase()
    internal val predictionUpdateUseCase = PredictionUpdateUseCase()
    private var predictionJob: kotlinx.coroutines.Job? = null
    private var updateJob: kotlinx.coroutines.Job? = null

    /**
     * Suspends for as long as the selection event flow keeps emitting; each event goes to
     * PredictionCollector (kind 0).
     */
    internal suspend fun collectPredictionUpdates() {
        predictionViewModel.selectionEventsFlow.collect(PredictionCollector(this, 0))
    }

    internal suspend fun collectPreferenceUpdates() {
        // Actions are handled one at a time in emission order, each by a new
        // PredictionActionHandler; the next action waits until the previous one is done.
        predictionViewModel.actionEventsFlow.collect { listAction ->
            PredictionActionHandler(this).handleAction(listAction)
        }
    }

    /**
     * Suspends while the use case's prediction stream for this user and profile is active; each
     * result is published as an update of the current listing.
     */
    internal suspend fun observePrediction2(
        userId: String,
        profileId: String
    ) {
        // first() suspends until a use case exists and then fixes the one current at call time, so
        // a datasource that arrives later is not used by this stream.
        predictionUseCase
            .first()
            .observePrediction(userId, profileId)
            .collect { result ->
                // A successful result replaces the listing's prediction when it is newer; a
                // failure (an empty id or a document that does not map) is only reported.
                result
                    .onSuccess { predictionViewModel.publishItems(listOf(PredictionUpdates(listOf(PredictionUpdate.UpdateIfNewer(it))))) }
                    .onFailure { eventLogger.reportError(it, "observePrediction") }
            }
    }

    // Updates the widgets once a prediction is complete and has a public URL.
    internal suspend fun shareCompletedPrediction(prediction: Prediction) {
        // A COMPLETE prediction with an empty publicUrl stops here, and so does a non-complete
        // prediction that already has a URL.
        if (prediction.status != PredictionState.COMPLETE || prediction.publicUrl.isEmpty()) return
        val app = appContext.applicationContext
        // The widget update for this prediction runs before WidgetUpdater refreshes the widgets,
        // and both receive the application context.
        app.updateWidget(prediction)
        WidgetUpdater.updateWidgets(app)
    }

    /**
     * The prompt change always reaches the prediction list first, wrapped as
     * PredictionUpdate.PromptUpdate; only after that is the UI's model pipeline possibly changed.
     */
    fun onPromptUpdate(update: PromptUpdate) {
        val promptUpdate = PredictionUpdate.PromptUpdate(update)
        predictionViewModel.publishList(listOf(promptUpdate))
        with(uiStateViewModel) {
            // Only Model and Style updates touch the pipeline, and in both branches the pipeline
            // passed is the chosen model's own; any other update leaves the UI state unchanged.
            when (update) {
                is PromptUpdate.Model -> updateModelPipeline(
                    update.modelData.model,
                    update.modelData.model.pipeline
                )

                is PromptUpdate.Style -> {
                    // Selecting a style adopts the model from that style's prompt; any other
                    // style action falls back to the default model.
                    val model = when (update.styleAction) {
                        is Select -> update.styleAction.selectedStyle.prediction.prompt.model_data
                        else -> Model.DEFAULT_MODEL
                    }
                    // For example, a Select whose style prompt names model M sets M with
                    // M.pipeline, while an action other than Select resets the pipeline to
                    // DEFAULT_MODEL's.
                    updateModelPipeline(model, model.pipeline)
                }

                else -> Unit
            }
        }
    }

    /**
     * Events other than ON_CREATE start nothing; the listener runs in the owner's lifecycleScope,
     * so it is cancelled when that owner is destroyed.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch {
                PredictionListenerCoroutine(this@PredictionScreenObserver, source).invoke()
            }
        }
    }
}
