package app.ui.compose

import com.telvorix.alledor.domain.model.FontData
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import common.ContentLambda
import app.ui.compose.ComposableLambdas
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import kotlinx.collections.immutable.ImmutableList

// Composable lambda body shared by two call sites: switchId 0 renders the feed with its
// follow-stats header, switchId 1 fills the font dropdown menu with one item per font.
class ComposeLambdaWrapper private constructor(
    val switchId: Int,
    val captured: Any?,
    val style: Any?,
    val profile: Any?,
    val extraZero: Any?,
    val callback: Function1,
    val extraOne: Any?,
    val extraTwo: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    constructor(
        captured: PredictionHandler,
        style: LazyListState,
        profile: UserProfile,
        extraZero: FollowStats,
        callback: Function1,
        extraOne: Function1,
        extraTwo: Function1
    ) : this(0, captured, style, profile, extraZero, callback, extraOne, extraTwo)

    constructor(
        captured: ImmutableList<*>,
        style: TextStyle,
        callback: Function1,
        profile: FontFamily.Resolver,
        extraZero: androidx.compose.runtime.MutableState,
        extraOne: androidx.compose.runtime.MutableState,
        extraTwo: androidx.compose.runtime.MutableState
    ) : this(1, captured, style, profile, extraZero, callback, extraOne, extraTwo)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? = when (this.switchId) {
        0 -> {
            val handler = captured as PredictionHandler
            val feedState = style as LazyListState
            val userProfile = profile as UserProfile
            val followStats = extraZero as FollowStats
            val followCallback = extraOne as Function1
            val followSuggestionsCallback = extraTwo as Function1

            val feedItems = p1 as LazyPagingItems<*>
            val composer = p2 as Composer
            var dirty = p3 as Int

            // The changed bits for the feed items are not known yet: compare them now.
            if ((dirty and 6) == 0) {
                // Bit 8 selects an instance comparison (h) instead of an equality comparison (f)
                // for the feed items; a change sets bit 4, otherwise bit 2.
                val changed = if ((dirty and 8) == 0) composer.changed(feedItems) else composer.changedInstance(feedItems)
                dirty = dirty or if (changed) 4 else 2
            }

            // Skip only when the changed bits equal 18 (0x10 plus "unchanged" 2 for the feed
            // items) with the force bit clear; any change or a forced run recomposes the feed.
            val cond = (dirty and 0x13) != 18

            val key = dirty and 1

            // When N returns false nothing is emitted and the group is skipped via Q, keeping the
            // previously composed content.
            if (composer.shouldExecute(key, cond)) {
                FeedSections.renderViewModelFeed(
                    handler,
                    feedItems,
                    rememberComposableLambda(
                        -40186922,
                        FollowStatsContent(
                            userProfile,
                            followStats,
                            this.callback,
                            followCallback,
                            followSuggestionsCallback
                        ),
                        composer
                    ),
                    null,
                    feedState,
                    ComposableLambdas.contentLambda57,
                    composer,
                    0x301c0 or ((dirty shl 3) and 0x70),
                    8
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            val fontList = captured as ImmutableList<*>
            val baseStyle = style as TextStyle
            val fontResolver = profile as FontFamily.Resolver
            val firstState = extraZero as androidx.compose.runtime.MutableState
            val secondState = extraOne as androidx.compose.runtime.MutableState
            val thirdState = extraTwo as androidx.compose.runtime.MutableState

            val composer = p2 as Composer
            val dirty = p3 as Int

            // The dropdown has no parameters of its own to compare, so only the force bit and the
            // "unchanged" 16 decide whether to skip.
            val cond = (dirty and 0x11) != 16

            val key = dirty and 1

            if (composer.shouldExecute(key, cond)) {
                val iterator = (fontList as mb.b_2).listIterator(0)
                while (iterator.hasNext()) {
                    // Each element is expected to be FontData; any other type throws
                    // ClassCastException here.
                    val font = iterator.next() as FontData

                    // The base style with this font's family.
                    val itemStyle = baseStyle.copy(
                        0L, 0L, null, null,
                        font.toFontFamily(), 0L, null, 0L, null, null,
                        16777183
                    )

                    val composableStyle = rememberComposableLambda(2055949623, ContentLambda(14, font, itemStyle), composer)

                    // Each comparison must run on every pass so the composer's slot positions stay
                    // aligned; "or" here does not short-circuit.
                    val dirty1 = composer.changed(font) or composer.changed(itemStyle)

                    val dirty2 = dirty1 or composer.changed(this.callback) or composer.changedInstance(fontResolver)

                    var factoryResult = composer.rememberedValue()

                    // Reuse the remembered click action unless its inputs changed.
                    if (dirty2 || factoryResult === Composer.Empty) {
                        val action = FontSelectAction(
                            font,
                            itemStyle,
                            this.callback,
                            fontResolver,
                            firstState,
                            secondState,
                            thirdState
                        )

                        // Storing the new action through i0 makes the next pass reuse it until
                        // font, style, callback or resolver changes.
                        composer.updateRememberedValue(action)

                        factoryResult = action
                    }

                    DropdownMenuItem(
                        composableStyle,
                        factoryResult as Function0,
                        null,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        6,
                        508
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
