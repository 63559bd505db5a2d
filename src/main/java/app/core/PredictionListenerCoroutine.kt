package app.core

import androidx.lifecycle.LifecycleOwner
import app.ui.compose.BadgeCelebrateRoute
import com.telvorix.alledor.domain.model.Badge
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Listener started by PredictionScreenObserver on ON_CREATE (the prediction status manager): once
 * its prerequisites have run it marks PredictionStatusManager, then handles image selections,
 * prediction actions, prediction and listing updates, and observes the running prediction of the
 * signed-in user, all in the owner's lifecycle scope.
 */
internal class PredictionListenerCoroutine(
    private val observer: PredictionScreenObserver,
    private val owner: LifecycleOwner,
) {
    suspend operator fun invoke() {
        val managers = observer.serviceManagerViewModel
        // The block runs once the prerequisites of PredictionStatusManager are recorded.
        managers.collectManager(PredictionStatusManager.INSTANCE) {
            // Marked before coroutineScope, which does not return while its children keep
            // collecting, so the managers waiting on this one are not held back.
            managers.setManager(PredictionStatusManager.INSTANCE)
            // Does not return until every launched collector and the combine below have ended; a
            // failure in one cancels the others and reaches the caller.
            coroutineScope {
                launch { observer.collectPredictionUpdates() }
                launch { observer.collectPreferenceUpdates() }
                // Kind 1 applies a list of PredictionUpdate to the prediction in detail, kind 2 a
                // list of listing updates to the current listing.
                launch { observer.predictionViewModel.listUpdatesFlow.filterNotNull().collect(PredictionCollector(observer, 1)) }
                launch { observer.predictionViewModel.refreshEventsFlow.filterNotNull().collect(PredictionCollector(observer, 2)) }
                // A created prediction's profile comes before profileState holds it: a badge tier
                // that it reaches, and the old profile had not, is celebrated.
                launch {
                    observer.profileViewModel.navigationFlow.collect { profile ->
                        val badges = observer.uiStateViewModel.formFlow.value.badges
                        // Checked against the celebrated tier of the incoming profile, not the
                        // stored one.
                        val badge = badges.getBadge(profile)
                        // The default Badge() means no tier is reached, so such a profile is never
                        // celebrated.
                        if (badge != Badge() && badge != badges.getBadge(observer.profileViewModel.profileState.value)) {
                            observer.navigationViewModel.navigate(BadgeCelebrateRoute.INSTANCE)
                        }
                    }
                }
                // A running prediction of the signed-in user is observed until it changes; a new
                // user or prediction id cancels the previous observation.
                combine(
                    observer.authViewModel.authStatusState,
                    observer.predictionViewModel.listingFlow,
                ) { auth, listing -> if (listing.prediction.isRunning) auth.user.id to listing.prediction.id else "" to "" }
                    .distinctUntilChanged()
                    .filter { (userId, predictionId) -> userId.isNotEmpty() && predictionId.isNotEmpty() }
                    .collectLatest { (userId, predictionId) -> observer.observePrediction2(userId, predictionId) }
            }
        }
    }
}
