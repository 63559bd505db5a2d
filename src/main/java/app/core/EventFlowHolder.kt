package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.FirebaseViewModel
import com.telvorix.alledor.domain.use_case.FireBaseAnalyticsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The analytics relay (ViewModelFactory index 15): once Firebase Analytics and Crashlytics are
 * set, every call made on the activity's [tracker] is replayed on the Firebase tracker
 * (EventLogObserver, AppEventCollector kind 1).
 */
class EventFlowHolder(
    val tracker: AnalyticsTrackerImpl,
    firebaseViewModel: FirebaseViewModel,
) : LifecycleEventObserver {
    /**
     * Emits only once both Analytics and Crashlytics are non-null, and again whenever either
     * changes, each time with a new use case.
     */
    val actionFlow: Flow<AnalyticsTracker> = combine(
        firebaseViewModel.analytics.filterNotNull(),
        firebaseViewModel.analyticsClient.filterNotNull()
    ) { analytics, crashlytics -> FireBaseAnalyticsUseCase(analytics, crashlytics) }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Started once per creation; the owner's lifecycle scope cancels the observer when the
            // owner is destroyed.
            source.lifecycleScope.launch { EventLogObserver(this@EventFlowHolder).run() }
        }
    }
}
