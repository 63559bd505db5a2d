/*
 * Builds paged feed streams of header items for the app's screens and picks the content filter
 * each feed uses. Callers go from a screen route to a FeedRequest with createFeedRequest, then to
 * FeedInitData with createFeedInitData, and then to a flow with getFeed. A FeedRequest.None, or a
 * null init data, ends that chain early. createFeed pairs a remote mediator with a local database
 * paging source, and both use the one lazily created database. Non-search flows are kept in a map
 * by cache key, so callers with the same query share one stream until the lifecycle scope that
 * created it ends.
 */
package com.telvorix.alledor.domain.use_case

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import androidx.paging.insertHeaderItem

import app.core.AppCoroutineDefaults

import app.ui.compose.HeaderItem2
import app.ui.compose.PersonalProfileRoute
import app.ui.compose.PublicFeedRoute
import app.ui.compose.ScreenRoute
import ui.SearchStatusItem
import app.ui.compose.SelectPredictionImageRoute
import app.ui.compose.ViewProfileRoute

import android.content.Context

import app.viewmodel.AnalyticsTracker

import com.telvorix.alledor.domain.logic.FeedRequest
import com.telvorix.alledor.domain.logic.PersonalFeedStateUpdate
import com.telvorix.alledor.domain.model.NSFWFilter
import com.telvorix.alledor.domain.model.PersonalFeedState
import com.telvorix.alledor.domain.model.SelectedFeed
import com.telvorix.alledor.domain.model.User
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.feed.data.local.FeedDatabase
import com.telvorix.alledor.feature.feed.presentation.FeedInitData
import com.telvorix.alledor.feature.feed.presentation.FeedQuery
import com.telvorix.alledor.feature.feed.presentation.FirebaseFeedRemoteMediator
import com.telvorix.alledor.feature.feed.presentation.toFeedItem
import com.telvorix.alledor.feature.feed.repository.FeedApiImpl
import com.telvorix.alledor.feature.feed.repository.FeedDatabaseImpl
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats

import java.util.Calendar

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlin.math.min

/**
 * The analytics tracker goes to every remote mediator this class creates. The datasource is
 * wrapped in a new FeedApiImpl for each created feed.
 */
class FeedUseCase(
    private val context: Context,
    val eventLogger: AnalyticsTracker,
    private val firebaseDatasource: FirebaseDatasource
) {
    /**
     * Built on first use, which happens only when a filter looks like a user search (see
     * createFeed).
     */
    private val searchUseCase: SearchUseCase by lazy {
        SearchUseCase(context)
    }

    /**
     * Maps FeedQuery.cacheKey to a flow already wrapped with cachedIn. Only getFeed reads and
     * writes it, and search queries never enter it.
     */
    private val cache = mutableMapOf<String, Flow<PagingData<HeaderItem2>>>()
    /**
     * Each branch returns a copy with one field replaced and all others kept. For example,
     * imagesPerRow 3 applied to a state whose selectedFeed is Private gives imagesPerRow 3 with
     * selectedFeed still Private.
     */
    private val personalFeedStateUpdater = object {
        fun update(
            currentPersonalFeedState: PersonalFeedState,
            personalFeedStateUpdate: PersonalFeedStateUpdate
        ): PersonalFeedState {
            return when (personalFeedStateUpdate) {
                is PersonalFeedStateUpdate.ImagesPerRow -> {
                    currentPersonalFeedState.copy(
                        imagesPerRow = personalFeedStateUpdate.imagesPerRow,
                    )
                }

                is PersonalFeedStateUpdate.SelectedFeedUpdate -> {
                    currentPersonalFeedState.copy(
                        selectedFeed = personalFeedStateUpdate.selectedFeed,
                    )
                }
            }
        }
    }

    /**
     * One instance per use case, shared by every mediator and paging source built here, so they
     * all work on the same local store.
     */
    private val database: FeedDatabase by lazy {
        FeedDatabaseImpl(context)
    }

    /**
     * Checks in priority order. The user's own non-home feeds get MAX_FILTER whatever the age. An
     * adult with a nonzero birthday gets the given filter, capped on the home feed. Everyone else,
     * including a birthday of 0, gets MINOR_FILTER. Example: an adult viewer gets
     * nsfwFilter.notToExplicitForHomeFeed() on HomeFeed, but nsfwFilter unchanged on another
     * user's Published feed.
     */
    private fun bestFilter(
        nsfwFilter: NSFWFilter,
        birthday: Long,
        currentUserId: String,
        userId: String,
        feedGroup: FeedQuery.FeedGroup
    ): NSFWFilter {
        return when {
            isOwnedByCurrentUser(currentUserId, userId, feedGroup) -> {
                NSFWFilter.MAX_FILTER
            }

            // The zero check comes first, so a birthday of 0 never reaches the date comparison and
            // falls through to the minor filter.
            birthday != 0L && isMoreThan18YearsAgo(birthday) -> {
                if (feedGroup == FeedQuery.FeedGroup.HomeFeed) nsfwFilter.notToExplicitForHomeFeed(
                ) else nsfwFilter
            }

            else -> {
                NSFWFilter.MINOR_FILTER
            }
        }
    }

    /**
     * Either hands off to the user search or wires a FirebaseFeedRemoteMediator and a database
     * paging source into a Pager. Cached rows are then mapped to feed items. For text searches a
     * status header is put first; its found count subtracts one because itemCount includes that
     * header. flowOn moves the upstream work onto the app's default dispatcher.
     */
    @OptIn(ExperimentalPagingApi::class)
    private fun createFeed(
        feedQuery: FeedQuery
    ): Flow<PagingData<HeaderItem2>> {
        // Goes to the user search when the filter holds an @ plus at least two other characters.
        // "@ab" and "a@b" go to searchUseCase, while "@" and "@a" fall through to the normal
        // full-text search.
        if (feedQuery.filter.contains("@") && feedQuery.filter.replace("@", "").length > 1) {
            return searchUseCase.getFeed(feedQuery.filter)
        }
        val nsfwFilter: NSFWFilter = feedQuery.nsfwFilter
        // This limit goes only to the mediator; the Pager's page size comes from getPagingConfig.
        // The two can differ, for example 250 against 100 for non-stream feeds.
        val pageSize = getLimit(feedQuery)
        val remoteMediator =
            FirebaseFeedRemoteMediator(
                api = FeedApiImpl(firebaseDatasource),
                database = database,
                feedQuery = feedQuery,
                limit = pageSize,
                eventLogger = eventLogger,
            )
        // The Paging library calls pagingSourceFactory again on each invalidation, so every new
        // source reads the same query values captured here.
        val pagingConfig = getPagingConfig(feedQuery)
        return Pager(
            config = pagingConfig,
            remoteMediator = remoteMediator,
            pagingSourceFactory = {
                if (feedQuery.filter.isNotEmpty()) {
                    // The search query gets only the term, feed and group. The thresholds and the
                    // block list are passed only in the other branch.
                    database.dao.searchFeed(
                        search = feedQuery.filter.sanitizeForFTS(),
                        feed = feedQuery.userId,
                        feedGroup = feedQuery.feedGroup.group
                    )
                } else {
                    // Each threshold of the chosen filter becomes a maximum score in the query.
                    // The block list is passed both as ids and as its size, and both flags are
                    // fixed to false.
                    database.dao.getFilteredFeed(
                        feed = feedQuery.userId,
                        feedGroup = feedQuery.feedGroup.group,
                        couldBeChild = false,
                        hasImages = false,
                        blockedUserIds = feedQuery.blockedUsers.map { it.id },
                        blockedUserIdsSize = feedQuery.blockedUsers.size,
                        maxProfanity = nsfwFilter.profanity,
                        maxSexuallyExplicit = nsfwFilter.sexuallyExplicit,
                        maxToxicity = nsfwFilter.toxicity,
                        maxSevereToxicity = nsfwFilter.severeToxicity,
                        maxThreat = nsfwFilter.threat,
                        maxPorn = nsfwFilter.porn,
                        maxSexy = nsfwFilter.sexy,
                        maxHentai = nsfwFilter.hentai,
                        maxImageScore = nsfwFilter.maxImageScore,
                        maxTextScore = nsfwFilter.maxTextScore
                    )
                }
            }
        ).flow.map { cachedFeedItemData ->
            cachedFeedItemData.map { cachedFeedItem ->
                cachedFeedItem.toFeedItem()
            }
        }.map { feedItems ->
            if (feedQuery.filter.isNotEmpty()) {
                // Search results get an extra item showing how many items were found and searched
                feedItems.insertHeaderItem(
                    item = SearchStatusItem {
                        "Found: ${it.itemCount - 1} / Searched: ${remoteMediator.searchCount}"
                    }
                )
            } else {
                feedItems
            }
        }.flowOn(AppCoroutineDefaults.dispatcher)
    }

    /**
     * FeedQuery.isStreamIOFeed decides from the user id and group. Stream feeds ask for 100 items
     * per remote load; all others ask for 250.
     */
    private fun getLimit(feedQuery: FeedQuery): Int {
        return if (FeedQuery.isStreamIOFeed(
                userId = feedQuery.userId,
                feedGroup = feedQuery.feedGroup.group
            )
        ) {
            STREAM_FEED_LIMIT
        } else {
            FIRESTORE_FEED_LIMIT
        }
    }

    /**
     * Every feed gets the same config: pages of 100 and a prefetch distance of 48, so a new load
     * starts when 48 items remain before the loaded edge.
     */
    private fun getPagingConfig(feedQuery: FeedQuery): PagingConfig {
        return PagingConfig(
            pageSize = PAGE_SIZE,
            prefetchDistance = 48,
        )
    }

    /**
     * Moves the current time back 18 years and tests whether the date lies strictly before that
     * instant. A birthday exactly 18 years ago to the millisecond returns false, and so does any
     * future date.
     */
    private fun isMoreThan18YearsAgo(dateInMillis: Long): Boolean {
        val calendar = Calendar.getInstance().apply {
            add(Calendar.YEAR, -18)
        }
        val dateCalendar = Calendar.getInstance().apply {
            timeInMillis = dateInMillis
        }
        return dateCalendar.before(calendar)
    }

    /**
     * The home feed never counts as owned, even though its userId is the current user's id, so
     * bestFilter always applies the age check to it.
     */
    private fun isOwnedByCurrentUser(
        currentUserId: String,
        userId: String,
        feedGroup: FeedQuery.FeedGroup
    ): Boolean {
        return currentUserId == userId && feedGroup != FeedQuery.FeedGroup.HomeFeed
    }

    /**
     * Maps each request kind to a FeedQuery whose currentUserId is always user.id. Only Profile
     * targets another user's id, and Search reuses the Unpublished group with the request's query
     * as filter. Last and None produce null instead of init data.
     */
    fun createFeedInitData(
        feedRequest: FeedRequest,
        user: User,
        profile: UserProfile,
        blockedUsers: List<UserProfile>,
        followStats: FollowStats,
        birthday: Long,
        nsfwFilter: NSFWFilter
    ): FeedInitData? {
        return when (feedRequest) {
            is FeedRequest.Last -> {
                null
            }

            is FeedRequest.PersonalProfile -> {
                // The public tab of the personal profile reads the Unpublished group. Because
                // userId equals currentUserId here, bestFilter returns MAX_FILTER.
                FeedInitData(
                    feedQuery = FeedQuery(
                        currentUserProfile = profile,
                        currentUserId = user.id,
                        userId = user.id,
                        feedGroup = FeedQuery.FeedGroup.Unpublished,
                        blockedUsers = blockedUsers,
                        followingCount = followStats.following,
                        nsfwFilter = bestFilter(
                            nsfwFilter = nsfwFilter,
                            birthday = birthday,
                            currentUserId = user.id,
                            userId = user.id,
                            feedGroup = FeedQuery.FeedGroup.Unpublished
                        )
                    ),
                    user = user
                )
            }

            is FeedRequest.Published -> {
                FeedInitData(
                    feedQuery = FeedQuery(
                        currentUserProfile = profile,
                        currentUserId = user.id,
                        userId = user.id,
                        feedGroup = FeedQuery.FeedGroup.Published,
                        blockedUsers = blockedUsers,
                        followingCount = followStats.following,
                        nsfwFilter = bestFilter(
                            nsfwFilter = nsfwFilter,
                            birthday = birthday,
                            currentUserId = user.id,
                            userId = user.id,
                            feedGroup = FeedQuery.FeedGroup.Published
                        )
                    ),
                    user = user
                )
            }

            is FeedRequest.Private -> {
                FeedInitData(
                    feedQuery = FeedQuery(
                        currentUserProfile = profile,
                        currentUserId = user.id,
                        userId = user.id,
                        feedGroup = FeedQuery.FeedGroup.Private,
                        blockedUsers = blockedUsers,
                        followingCount = followStats.following,
                        nsfwFilter = bestFilter(
                            nsfwFilter = nsfwFilter,
                            birthday = birthday,
                            currentUserId = user.id,
                            userId = user.id,
                            feedGroup = FeedQuery.FeedGroup.Private
                        )
                    ),
                    user = user
                )
            }

            is FeedRequest.Profile -> {
                // If the viewed profile is the current user, bestFilter still sees an owned
                // Published feed and returns MAX_FILTER.
                FeedInitData(
                    feedQuery = FeedQuery(
                        currentUserProfile = profile,
                        currentUserId = user.id,
                        userId = feedRequest.profile.id,
                        feedGroup = FeedQuery.FeedGroup.Published,
                        blockedUsers = blockedUsers,
                        followingCount = followStats.following,
                        nsfwFilter = bestFilter(
                            nsfwFilter = nsfwFilter,
                            birthday = birthday,
                            currentUserId = user.id,
                            userId = feedRequest.profile.id,
                            feedGroup = FeedQuery.FeedGroup.Published
                        )
                    ),
                    user = user
                )
            }

            is FeedRequest.HomeFeed -> {
                // bestFilter never treats the home feed as owned, so the result depends on the
                // birthday, and adults get the capped home-feed filter.
                FeedInitData(
                    feedQuery = FeedQuery(
                        currentUserProfile = profile,
                        currentUserId = user.id,
                        userId = user.id,
                        feedGroup = FeedQuery.FeedGroup.HomeFeed,
                        blockedUsers = blockedUsers,
                        followingCount = followStats.following,
                        nsfwFilter = bestFilter(
                            nsfwFilter = nsfwFilter,
                            birthday = birthday,
                            currentUserId = user.id,
                            userId = user.id,
                            feedGroup = FeedQuery.FeedGroup.HomeFeed
                        )
                    ),
                    user = user
                )
            }

            is FeedRequest.Search -> {
                // The filter string later makes createFeed use full-text search, or the user
                // search for @ terms. It also keeps getFeed from caching this flow.
                FeedInitData(
                    feedQuery = FeedQuery(
                        currentUserProfile = profile,
                        currentUserId = user.id,
                        userId = user.id,
                        feedGroup = FeedQuery.FeedGroup.Unpublished,
                        blockedUsers = blockedUsers,
                        followingCount = followStats.following,
                        nsfwFilter = bestFilter(
                            nsfwFilter = nsfwFilter,
                            birthday = birthday,
                            currentUserId = user.id,
                            userId = user.id,
                            feedGroup = FeedQuery.FeedGroup.Unpublished
                        ),
                        filter = feedRequest.query
                    ),
                    user = user
                )
            }

            is FeedRequest.None -> null
        }
    }

    /**
     * Turns the current screen into a request. Only the personal profile screen reads
     * personalFeedState, and any route not listed yields FeedRequest.None.
     */
    fun createFeedRequest(
        route: ScreenRoute,
        personalFeedState: PersonalFeedState,
        user: User,
        selectedProfile: UserProfile
    ): FeedRequest {
        return when (route) {
            is PublicFeedRoute -> {
                return FeedRequest.HomeFeed
            }

            is PersonalProfileRoute -> {
                when (personalFeedState.selectedFeed) {
                    // Public maps to PersonalProfile, which createFeedInitData resolves to the
                    // Unpublished group.
                    SelectedFeed.Public -> FeedRequest.PersonalProfile(user.id)
                    SelectedFeed.Private -> FeedRequest.Private(user.id)
                    SelectedFeed.Published -> FeedRequest.Published(user.id)
                }
            }

            is ViewProfileRoute -> {
                FeedRequest.Profile(selectedProfile)
            }

            is SelectPredictionImageRoute -> {
                // The prediction image picker shows the same feed as the public tab of the
                // personal profile.
                FeedRequest.PersonalProfile(user.id)
            }

            else -> FeedRequest.None
        }
    }

    /**
     * Returns the stored flow for a repeated non-search key; otherwise it builds a new flow cached
     * in the caller's scope.
     */
    fun getFeed(
        feedInitData: FeedInitData,
        lifecycleCoroutineScope: LifecycleCoroutineScope
    ): Flow<PagingData<HeaderItem2>> {
        val feedQuery = feedInitData.feedQuery
        val feedCacheKey = feedQuery.cacheKey
        // Feeds are reused by cache key. Each stored flow stays bound to the lifecycle scope of
        // the caller that first created it, and later callers share that same flow until that
        // scope ends and the entry is dropped.
        return if (cache.containsKey(feedCacheKey)) {
            // The key was just checked, so the non-null assertion holds as long as entries are
            // not removed in between.
            cache[feedCacheKey]!!
        } else {
            // cachedIn keeps loaded pages in the given scope, so repeat collectors of this flow
            // reuse them rather than starting a new Pager.
            val feed = createFeed(
                feedQuery,
            ).cachedIn(
                lifecycleCoroutineScope
            )
            // Search flows are returned but never stored, so each search call builds a fresh
            // Pager.
            if (feedQuery.filter.isEmpty()) {
                cache.put(
                    feedCacheKey,
                    feed
                )
                // If the scope's context has no Job, no cleanup is registered and the entry stays
                // in the map for the life of this object.
                lifecycleCoroutineScope.coroutineContext[Job]?.invokeOnCompletion {
                    // The identity check keeps a later flow stored under the same key from being
                    // removed when an earlier scope ends.
                    if (cache[feedCacheKey] === feed) cache.remove(feedCacheKey)
                }
            }
            feed
        }
    }

    /**
     * The input state is not modified; the updater returns a new copy.
     */
    fun updatePersonalFeedState(
        currentPersonalFeedState: PersonalFeedState,
        personalFeedStateUpdate: PersonalFeedStateUpdate
    ): PersonalFeedState {
        return personalFeedStateUpdater.update(
            currentPersonalFeedState,
            personalFeedStateUpdate
        )
    }

    /**
     * PAGE_SIZE is the page size of every Pager. The two limits are the per-load counts passed to
     * the remote mediator for stream feeds and for all other feeds.
     */
    companion object {
        private const val PAGE_SIZE = 100
        private const val STREAM_FEED_LIMIT = 100
        private const val FIRESTORE_FEED_LIMIT = 250
    }
}

/**
 * Caps each content threshold at a home-feed ceiling with min, so stricter user settings stay: a
 * profanity of 0.9 becomes 0.65, while 0.4 stays 0.4. The image and text score limits are set to
 * fixed values rather than capped. Severe toxicity and threat are copied unchanged.
 */
internal fun NSFWFilter.notToExplicitForHomeFeed(): NSFWFilter {
    val minP = 0.65f
    val minExp = 0.85f
    val minTox = 0.60f
    val minPorn = 0.60f
    val minSexy = 0.85f
    val minHen = 0.80f

    return copy(
        profanity = min(profanity, minP),
        sexuallyExplicit = min(sexuallyExplicit, minExp),
        toxicity = min(toxicity, minTox),
        porn = min(porn, minPorn),
        sexy = min(sexy, minSexy),
        hentai = min(hentai, minHen),
        maxImageScore = 0.85f,
        maxTextScore = 1.2f
    )
}


/**
 * Prepares a term for the full-text search: it is lowercased and trimmed, and single quotes are
 * doubled. For example, " Cat " becomes "*cat*", while "it's" becomes "it''s" without wildcards.
 */
internal fun String.sanitizeForFTS(): String {
    val sanitized = lowercase().trim()
    // Input that already has quotes or wildcards is used as given; plain terms get wildcards on both sides
    return if (sanitized.contains("'") || sanitized.contains("\"") || sanitized.contains("*")) {
        sanitized.replace("'", "''")
    } else {
        val escaped = sanitized.replace("'", "''")
        "*$escaped*"
    }
}
