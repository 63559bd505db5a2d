package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * Suspends for as long as the follow-request flow keeps emitting; the collector gets the lifecycle
 * scope.
 */
internal suspend fun FollowRequestCollector2.collectFollowRequests(
    lifecycleOwner: LifecycleOwner
) {
    val scope = lifecycleOwner.lifecycleScope
    tb.u_2.r(owner.getFollowRequest()).collect(FollowRequestCollector(this, scope))
}
