package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems

/**
 * Both builders pass an empty trailing lambda, so FeedItems gets no extra behaviour from either.
 */
fun feedItemsContent(feedState: FeedState, listState: LazyListState): @Composable (LazyPagingItems<*>) -> Unit =
    { feedItems ->
        FeedItems(feedState, feedItems, listState = listState) {
        }
    }

/**
 * Same body as feedItemsContent; the two stay separate entry points for the collapsed and expanded
 * feed.
 */
fun expandedFeedItemsContent(feedState: FeedState, listState: LazyListState): @Composable (LazyPagingItems<*>) -> Unit =
    { feedItems ->
        FeedItems(feedState, feedItems, listState = listState) {
        }
    }
