/*
 * Builds the initial feed data for one request. It takes the current feed use case from the view
 * model and hands it the user, profile, blocked list, follow stats, last-seen time and NSFW
 * filter.
 */
package app.core

import com.telvorix.alledor.domain.logic.FeedRequest
import com.telvorix.alledor.domain.model.NSFWFilter
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.feed.presentation.FeedInitData
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import kotlinx.coroutines.flow.first

class FeedInitDataJob(
    private val viewModel: CreateViewModel,
    private val request: FeedRequest,
    private val user: User,
    private val profile: UserProfile,
    private val lastSeen: Long,
    private val nsfwFilter: NSFWFilter,
    private val blockedUsers: List<String>,
    private val stats: FollowStats,
) {
    suspend fun run(): Pair<FeedRequest, FeedInitData> {
        // first() suspends until the flow emits, so run waits while no use case is available.
        val useCase = viewModel.feedUseCaseFlow.first()
        val initData = useCase.createFeedInitData(
            request,
            user,
            profile,
            blockedUsers,
            stats,
            lastSeen,
            nsfwFilter,
        )
        // Pairing the result with its request lets callers match data to requests.
        return request to initData
    }
}
