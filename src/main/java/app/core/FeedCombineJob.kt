/*
 * Builds the feed pipeline from seven sources, grouped into FeedParameters and FeedFilters, then
 * combines both with feedFilterJobBlock and hands each result to feedJobCollector.
 */
package app.core

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

private suspend fun FeedLifecycleObserver.feedCombineJob() {
    val feedState = feedViewModel.getFeedRequest()
    val userIdState = authViewModel.authState.map { it.userId }
    // Profile changes pass only when the user id differs, so edits to the same user do not re-run
    // the feed; two null users count as equal.
    val favoritesState = profileViewModel.profileState
        .map { it.user }
        .distinctUntilChanged { old, new -> old?.id == new?.id }
    val contentFilterState = preferencesViewModel.preferences
        .map { it.contentFilterMode }
        .distinctUntilChanged()
    val bookmarkedIdsState = preferencesViewModel.preferences
        .map { it.bookmarkedIds }
        .distinctUntilChanged()
    val blockedIdsState = blockedUsersViewModel.blockedUsersState
    val userFollowStats = followStatsViewModel.userFollowStats
    val feedFilterState = combine(
        feedState,
        userIdState,
        favoritesState,
        contentFilterState,
    ) { feedRequest, userId, user, contentFilterMode ->
        FeedParameters(feedRequest, userId, user, contentFilterMode)
    }
    val bookmarkedFiltersState = combine(
        bookmarkedIdsState,
        blockedIdsState,
        userFollowStats,
    ) { bookmarkedIds, blockedIds, followStats ->
        FeedFilters(bookmarkedIds, blockedIds, followStats)
    }
    // Nothing reaches the collector until both grouped flows have emitted at least once.
    combine(feedFilterState, bookmarkedFiltersState, feedFilterJobBlock())
        .collect(feedJobCollector())
}
