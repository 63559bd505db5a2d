/*
 * Builds composable lambdas that take a P2.c_2 and pass it to FeedItems. Each lambda binds the
 * given feed state and list state and supplies an empty trailing lambda.
 */
package app.ui.compose

import androidx.compose.runtime.Composable

fun feedItemsContent(feedState: FeedState, listState: G.F_2): @Composable (P2.c_2) -> Unit =
    { feedItems ->
        FeedItems(feedState, feedItems, listState = listState) {
        }
    }

fun expandedFeedItemsContent(feedState: FeedState, listState: G.F_2): @Composable (P2.c_2) -> Unit =
    { feedItems ->
        FeedItems(feedState, feedItems, listState = listState) {
        }
    }
