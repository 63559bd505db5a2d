/*
 * Takes the current followers use case from the observer's flow once, reduces the profiles to
 * their ids in list order, and returns the pager that use case creates for the key.
 */
package app.core

import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.first

/**
 * Creates the followers pager for kind 0 and the following pager otherwise.
 */
suspend fun followersPagerCoroutine(
    owner: FollowersScreenObserver,
    key: String,
    profiles: List<UserProfile>,
    kind: Int
) = run {
    var followersUseCase = owner.followersUseCaseFlow.first()
    profiles.map { it.id }.let { ids ->
        if (kind == 0) {
            followersUseCase.createFollowersPager(key, ids)
        } else {
            followersUseCase.createFollowingPager(key, ids)
        }
    }
}
