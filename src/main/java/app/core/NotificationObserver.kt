package app.core

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.alledor.core.AppEventCollector
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.FirebaseViewModel
import app.viewmodel.PredictionViewModel
import app.viewmodel.ProfileViewModel
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.use_case.FcmTokenUseCase
import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import com.telvorix.alledor.domain.use_case.NotificationWorkerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The notification manager (ViewModelFactory index 1): once it may run, the FCM token is
 * registered for every new profile id (AppEventCollector kind 4).
 */
class NotificationObserver(
    val context: Context,
    val remoteConfigViewModel: RemoteConfigViewModel,
    val predictionViewModel: PredictionViewModel,
    firebaseViewModel: FirebaseViewModel,
    val profileViewModel: ProfileViewModel,
    eventLogger: AnalyticsTrackerImpl,
    val serviceManagerViewModel: AdManagerViewModel,
) : LifecycleEventObserver {
    val eventLogger: AnalyticsTracker = eventLogger

    /**
     * Built once at construction, with the tracker above.
     */
    private val datasourceFlow: Flow<FirebaseDatasource> = firebaseViewModel.datasource(this.eventLogger)

    /**
     * A new use case for every combined emission of messaging and datasource.
     */
    val dependencyFlow: Flow<FcmTokenUseCase> =
        combine(firebaseViewModel.messaging.filterNotNull(), datasourceFlow, StateCombiner.fcmTokenUseCase)

    /**
     * Lazy, so the worker use case is made only on the first start or stop.
     */
    val workerUseCaseLazy = lazy { NotificationWorkerUseCase(context, this.eventLogger) }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Back on screen, the reminder and the background check are not needed: both are
        // cancelled and a new reminder is queued, so it comes only once the app is left unopened.
        if (event == Lifecycle.Event.ON_START) {
            workerUseCaseLazy.value.cancelWork(context)
            source.lifecycleScope.launch { NotificationScheduler(this@NotificationObserver).run() }
        }
        // A prediction still running when the screen is left is checked in the background, from
        // its estimated end on, and its end is notified.
        if (event == Lifecycle.Event.ON_STOP) {
            // Read at the moment of stopping; a prediction started after this is not scheduled.
            val prediction = predictionViewModel.listingFlow.value.prediction
            if (prediction.isRunning) {
                // The first check waits the estimated queue wait plus job time, e.g. a queue wait
                // of 30 and a job time of 20 give 50.
                workerUseCaseLazy.value.scheduleWorkerToCheckPrediction(
                    profileViewModel.profileState.value.id,
                    prediction.id,
                    context.getString(R.string.prediction_complete),
                    prediction.estimate.queueWaitTime + prediction.estimate.jobTime,
                    PREDICTION_CHECK_DELAY,
                )
            }
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch {
                // The block runs only once this manager's prerequisites are recorded.
                serviceManagerViewModel.collectManager(NotificationManagerKey.instance) {
                    // Marked before collecting: the collect below suspends for as long as the
                    // profile state keeps emitting, so marking after it would hold back the
                    // managers that depend on this one.
                    serviceManagerViewModel.setManager(NotificationManagerKey.instance)
                    // Only a change of profile id reaches the collector, and only while the owner's
                    // lifecycle allows.
                    profileViewModel.profileState
                        .flowWithLifecycle(source.lifecycle)
                        // A token belongs to a stored profile: the empty one of the start has none.
                        .filter { it.id.isNotEmpty() }
                        .distinctUntilChangedBy { it.id }
                        .collect(AppEventCollector(this@NotificationObserver, 4))
                }
            }
        }
    }
}

/** The first wait between two background checks of a running prediction; each later one doubles. */
private const val PREDICTION_CHECK_DELAY = 2_000L
