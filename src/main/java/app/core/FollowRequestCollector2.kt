package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Suspends for as long as the follow-request flow keeps emitting; the collector gets the lifecycle
 * scope.
 */
internal suspend fun FollowRequestCollector2.collectFollowRequests(
    lifecycleOwner: LifecycleOwner
) {
    val scope = lifecycleOwner.lifecycleScope
    owner.getFollowRequest().distinctUntilChanged().collect(FollowRequestCollector(this, scope))
}
