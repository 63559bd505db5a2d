package app.core

import kotlinx.coroutines.flow.combine
import tb.r

internal class FlowCollectCoroutine4(
    private val owner: FeedLifecycleObserver
) {
    suspend operator fun invoke() {
        val observer = owner
        with(observer) {
            // No feed update is emitted until all four flows have produced a value; after that,
            // any change recombines the latest values.
            combine(
                navigationViewModel.stateFlow,
                uiStateViewModel.personalFeedFlow,
                selectedProfileViewModel.profile,
                authViewModel.userState,
                transform = FeedFlowCollector(observer, null)
            )
                .r()
                .collect(FeedUpdateCollector(observer, 2))
        }
    }
}
