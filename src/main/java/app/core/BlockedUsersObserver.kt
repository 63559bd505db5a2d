/*
 * Observes a lifecycle and, when its owner is created, launches two coroutines in the owner's
 * lifecycle scope that are handed this observer. A flow built from the Firebase view model's
 * datasource turns each datasource into a BlockedUsersUseCase. collectBlockedUsers waits for the
 * first use case and then feeds non-null blocked-user values to a BlockedUsersHandler.
 */
package app.core

import android.content.Context
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.viewmodel.AnalyticsTracker
import app.viewmodel.AnalyticsTrackerImpl
import app.viewmodel.AuthViewModel
import app.viewmodel.BlockedUsersViewModel
import app.viewmodel.FirebaseViewModel
import com.telvorix.alledor.domain.use_case.BlockedUsersUseCase
import com.telvorix.alledor.feature.feed.repository.FeedDatabaseImpl
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BlockedUsersObserver(
    val context: Context,
    val authViewModel: AuthViewModel,
    val blockedUsersViewModel: BlockedUsersViewModel,
    val serviceManagerViewModel: AdManagerViewModel,
    firebaseViewModel: FirebaseViewModel,
    eventLogger: AnalyticsTrackerImpl,
) : LifecycleEventObserver {

    /**
     * The tracker must be declared before blockedUsersFlow, because property initializers run in
     * order and that flow reads this.eventLogger while it is being built.
     */
    val eventLogger: AnalyticsTracker = eventLogger

    /**
     * Each datasource emission builds a new use case with its own FeedDatabaseImpl over the
     * context.
     */
    val blockedUsersFlow: Flow<BlockedUsersUseCase> = firebaseViewModel.datasource(this.eventLogger).map { datasource ->
        BlockedUsersUseCase(datasource, FeedDatabaseImpl(context), this.eventLogger)
    }

    // Waits for the use case, then collects blocked users indefinitely.
    suspend fun collectBlockedUsers() {
        // first suspends until the first use case arrives and then stops collecting the upstream
        // flow.
        val buuc = blockedUsersFlow.first() as BlockedUsersUseCase
        val blockedUsers = blockedUsersViewModel.blockedUsersFlow.filterNotNull()
        val handler = BlockedUsersHandler(buuc, this)
        // This does not return while the blocked-users flow stays active.
        blockedUsers.collect(handler)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_CREATE starts work. Both coroutines are cancelled with lifecycleScope when the
        // owner is destroyed.
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch { ScopedCollectJob(this@BlockedUsersObserver).run() }
            source.lifecycleScope.launch { RepeatingCollector(source, this@BlockedUsersObserver).run() }
        }
    }
}
