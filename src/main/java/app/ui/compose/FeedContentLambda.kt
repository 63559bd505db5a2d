/*
 * Carries the arguments for one of two feed composables in untyped slots and renders the matching
 * one when invoked with a scope. Each public constructor fixes the kind: 0 for a single feed item
 * card, 1 for a three-column provider grid. It stores its arguments in the shared slots in a set
 * order, and invoke casts the slots back to the types that order implies. Because a slot's meaning
 * depends on the kind, the casts in each branch must stay aligned with the matching constructor's
 * argument order.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.domain.model.Badges
import com.telvorix.alledor.domain.model.UserProfile
import lambdas.MapLambda
import upload.ImageUploadSource

/**
 * Private, so kind is only ever 0 or 1, as set by the two constructors below. The slot names
 * follow kind 0, while kind 1 reuses them for unrelated values, such as the grid state in onOpen.
 */
class FeedContentLambda private constructor(val kind: Int,
    val onFeedAction: Function1<*, *>,
    val value: Any?,
    val onOpen: Any?,
    val onReport: Any?,
    val onShare: Any?,
    val onLike: Function<*>,
    val onDislike: Function<*>,
    val badges: Any?,
    val extras: Any?,
) {

    constructor(
        peekEverything: UserProfile?,
        onFeedAction: (FeedAction) -> Unit,
        onOpen: (FeedData) -> Unit,
        badges: Badges,
        onReport: (FeedData) -> Unit,
        onShare: (FeedData) -> Unit,
        onLike: (FeedData) -> Unit,
        onDislike: (FeedData) -> Unit,
        feedListState: FeedPredictionState,
    ): this(kind = 0, onFeedAction, peekEverything, onOpen, onReport, onShare, onLike, onDislike, badges, feedListState)

    /**
     * Kind 1 mapping: input goes to value, the grid state to onOpen, providers to onReport and
     * feedShape to onShare. The two button callbacks go to onLike and onDislike, image to badges
     * and content to extras.
     */
    constructor(
        input: Map<*, *>,
        onProvider: LazyGridState,
        providers: List<*>,
        feedShape: String,
        onFeedAction: Function1<*, *>,
        onPrimary: () -> Unit,
        onSecondary: () -> Unit,
        image: ImageUploadSource,
        content: Function2<*, *, *>,
    ): this(kind = 1, onFeedAction, input, onProvider, providers, feedShape, onPrimary, onSecondary, image, content)

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val peekEverything = (value as UserProfile?)
                // The scope must be a HeaderItem2; any other receiver throws ClassCastException
                // here.
                val feedScaffoldState = scope as HeaderItem2
                val onFeedAction = (onFeedAction as (FeedAction) -> Unit)
                val onOpen = (onOpen as (FeedData)-> Unit)
                val badges = (badges as Badges?)
                val onReport = (onReport as (FeedData) -> Unit)
                val onShare = (onShare as (FeedData) ->Unit)
                val onLike = (onLike as (FeedData) -> Unit)
                val onDislike = (onDislike as (FeedData) -> Unit)
                val feedListState = (extras as FeedPredictionState)
                
 FeedItemCard(
                    feedScaffoldState,
                    peekEverything,
                    onFeedAction,
                    onOpen,
                    badges,
                    onReport,
                    onShare,
                    onLike,
                    onDislike,
                    feedListState,
                )
            }
            // Content of PullToRefreshBox
            else -> {
                val input = (value as Map<*, *>)
                val onProvider = (onOpen as LazyGridState)
                val providers = (onReport as List<*>)
                val feedShape = (onShare as String)
                val onPrimary = (onLike as () -> Unit)
                val onSecondary = (onDislike as () -> Unit)
                val image = (badges as ImageUploadSource)
                val content = (extras as Function2<*, *, *>)

                // Keyed on input, so the derived state object is rebuilt only when a different map
                // is supplied, not on every recomposition.
                val derived = remember(input) { derivedStateOf(MapLambda(input, 27)) }
                // Caching the grid content under all nine inputs lets LazyVerticalGrid receive the
                // same content object across recompositions until one of those inputs changes.
                val gridContent = remember(
                    providers, feedShape, onFeedAction, input, onPrimary, onSecondary, image, derived, content
                ) {
                    ProviderGridContent(
                        image, providers, onFeedAction, feedShape, input, onPrimary, onSecondary, content, derived
                    )
                }
                // The scroll position lives in the caller's LazyGridState, so it survives this
                // branch recomposing.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    state = onProvider,
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    content = gridContent,
                )
            }
        }
    }
}
