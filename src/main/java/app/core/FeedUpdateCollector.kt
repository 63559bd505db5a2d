package app.core

import com.telvorix.alledor.domain.logic.FeedRequest
import com.telvorix.alledor.domain.logic.PersonalFeedStateUpdate
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Handle UI requests to load the next feed content.
 */
class FeedUpdateCollector(
    private val feedViewModel: FeedLifecycleObserver,
) : FlowCollector<FeedRequest> {
    /**
     * Each UI request is forwarded as is; nothing here drops duplicates.
     */
    override suspend fun emit(value: FeedRequest) {
        feedViewModel.feedViewModel.requestFeed(value)
    }
}

/**
 * Applies a state update to the aggregate feed state.
 */
suspend fun Flow<PersonalFeedStateUpdate>.collectPersonalFeedState(
    feedViewModel: FeedLifecycleObserver,
) = collect { result ->
    val useCase = feedViewModel.feedUseCase.first()
    // Reads the use case once per update and applies it atomically to the current state.
    feedViewModel.uiStateViewModel.personalFeedState.update { useCase.updatePersonalFeedState(it, result) }
}

/**
 * Update user profile on new data.
 */
suspend fun Flow<UserProfile>.collectUserProfile(
    feedViewModel: FeedLifecycleObserver,
) = collect { profile ->
    feedViewModel.profileViewModel.setProfile(profile)
}
