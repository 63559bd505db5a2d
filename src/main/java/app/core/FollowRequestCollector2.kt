/*
 * Collects follow requests, passing each to a collector tied to the lifecycle scope.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun FollowersScreenObserver.collectFollowRequests(
    lifecycleOwner: LifecycleOwner
) {
    val scope = lifecycleOwner.lifecycleScope
    // Consecutive equal values are dropped, so a repeated list reaches the collector once.
    followStatsViewModel.followRequests.distinctUntilChanged().collect(FollowRequestCollector(this, scope))
}
