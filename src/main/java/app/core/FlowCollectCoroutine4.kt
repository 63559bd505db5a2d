/*
 * Merges the route, personal feed state, selected profile and signed-in user into one value per
 * change through PersonalFeedJob, and hands each new value to FeedUpdateCollector.
 */
package app.core

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal class FlowCollectCoroutine4(
    private val owner: FeedLifecycleObserver
) {
    suspend operator fun invoke() {
        val observer = owner
        with(observer) {
            // A new PersonalFeedJob is built for every combination, and distinctUntilChanged keeps
            // an unchanged result from being collected twice.
            combine(
                navigationViewModel.stateFlow,
                uiStateViewModel.personalFeedFlow,
                selectedProfileViewModel.profile,
                authViewModel.userAsSignedInUdcFlow,
                transform = { route, feedState, profile, user -> PersonalFeedJob(observer).run(route, feedState, profile, user) }
            )
                .distinctUntilChanged()
                .collect(FeedUpdateCollector(observer))
        }
    }
}
