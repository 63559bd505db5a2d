/*
 * Takes the current FeedUseCase from the repository's feedUseCase flow and asks it to create a
 * feed request for the given route, feed state, user and profile.
 */
package app.core

import app.ui.compose.ScreenRoute
import com.telvorix.alledor.domain.model.PersonalFeedState
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.domain.use_case.FeedUseCase
import kotlinx.coroutines.flow.first

class PersonalFeedJob(private val repository: FeedLifecycleObserver) {
    /**
     * first() suspends until a use case is emitted. Note that user is passed before profile,
     * unlike the parameter order here.
     */
    suspend fun run(
        route: ScreenRoute,
        feedState: PersonalFeedState,
        profile: UserProfile,
        user: User,
    ) = repository.feedUseCase.first().createFeedRequest(
        route,
        feedState,
        user,
        profile
    )
}
