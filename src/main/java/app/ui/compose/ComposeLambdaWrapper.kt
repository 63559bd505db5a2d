/*
 * Runs one of two bodies through a single three-argument function, picked by switchId, which only
 * the secondary constructors set: 0 for the feed variant and 1 for the font variant. Both
 * constructors put their arguments into the same untyped slots. invoke casts each slot back to the
 * type its constructor took, so the slot order in each constructor must match the casts in its
 * branch. Branch 0 uses all three invoke arguments, while branch 1 ignores p1.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.FontData
import com.telvorix.alledor.domain.model.UserProfile
import com.telvorix.alledor.feature.follow_stats.domain.model.FollowStats
import common.ContentLambda
import app.ui.compose.ComposableLambdas

// Composable lambda body shared by two call sites: switchId 0 renders the feed with its
// follow-stats header, switchId 1 fills the font dropdown menu with one item per font.
class ComposeLambdaWrapper private constructor(
    val switchId: Int,
    val captured: Any?,
    val style: Any?,
    val profile: Any?,
    val extraZero: Any?,
    val callback: U9.k,
    val extraOne: Any?,
    val extraTwo: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds variant 0, where callback goes straight to FollowStatsContent and extraOne and
     * extraTwo are cast back to U9.k in invoke.
     */
    constructor(
        captured: PredictionHandler,
        style: G.F_2,
        profile: UserProfile,
        extraZero: FollowStats,
        callback: U9.k,
        extraOne: U9.k,
        extraTwo: U9.k
    ) : this(0, captured, style, profile, extraZero, callback, extraOne, extraTwo)

    /**
     * Builds variant 1, whose parameter order differs from the primary constructor because
     * callback comes third here but still lands in the callback slot.
     */
    constructor(
        captured: lb.b_2,
        style: e1.P_2,
        callback: U9.k,
        profile: i1.m_2,
        extraZero: i0.b0_2,
        extraOne: i0.b0_2,
        extraTwo: i0.b0_2
    ) : this(1, captured, style, profile, extraZero, callback, extraOne, extraTwo)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? = when (this.switchId) {
        // Any switchId other than 0 runs the font branch, though the constructors only ever set 0
        // or 1.
        0 -> {
            val handler = captured as PredictionHandler
            val feedState = style as G.F_2
            val userProfile = profile as UserProfile
            val followStats = extraZero as FollowStats
            val followCallback = extraOne as U9.k
            val followSuggestionsCallback = extraTwo as U9.k

            val feedItems = p1 as P2.c_2
            val composer = p2 as i0.r_2
            // dirty is mutable because the check below may add bit 4 or bit 2.
            var dirty = p3 as Int

            // The changed bits for the feed items are not known yet: compare them now.
            if ((dirty and 6) == 0) {
                val changed = if ((dirty and 8) == 0) composer.f(feedItems) else composer.h(feedItems)
                // For example, with dirty 0 the 8 bit is clear, so f is used; a true result makes
                // dirty 4, and false makes it 2.
                dirty = dirty or if (changed) 4 else 2
            }

            // cond is false only when the 0x13 bits read exactly 18; dirty 22 gives 18 and so
            // false, while dirty 20 gives 16 and so true.
            val cond = (dirty and 0x13) != 18

            val key = dirty and 1

            if (composer.N(key, cond)) {
                // The flags argument ORs 0x301c0 with dirty shifted left by 3 and masked to 0x70;
                // dirty 4 adds 0x20, giving 0x301e0.
                FeedSections.renderViewModelFeed(
                    handler,
                    feedItems,
                    q0.d_2.e(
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
                composer.Q()
            }
            Unit
        }

        else -> {
            val fontList = captured as lb.b_2
            val baseStyle = style as e1.P_2
            val fontResolver = profile as i1.m_2
            val firstState = extraZero as i0.b0_2
            val secondState = extraOne as i0.b0_2
            val thirdState = extraTwo as i0.b0_2

            val composer = p2 as i0.r_2
            val dirty = p3 as Int

            // cond is false only when the 0x11 bits equal 16; dirty 17 keeps cond true.
            val cond = (dirty and 0x11) != 16

            val key = dirty and 1

            if (composer.N(key, cond)) {
                // fontList must also be castable to mb.b_2, or iteration throws
                // ClassCastException.
                val iterator = (fontList as mb.b_2).listIterator(0)
                while (iterator.hasNext()) {
                    val font = iterator.next() as FontData

                    // The base style with this font's family.
                    val itemStyle = e1.P_2.a(
                        baseStyle, 0L, 0L, null, null,
                        font.toFontFamily(), 0L, null, 0L, null, null,
                        16777183
                    )

                    val composableStyle = q0.d_2.e(2055949623, ContentLambda(14, font, itemStyle), composer)

                    val dirty1 = composer.f(font) or composer.f(itemStyle)

                    // Boolean or does not short-circuit, so all four calls run on every item in
                    // the same order.
                    val dirty2 = dirty1 or composer.f(this.callback) or composer.h(fontResolver)

                    var factoryResult = composer.K()

                    // Reuse the remembered click action unless its inputs changed.
                    if (dirty2 || factoryResult === i0.l.a) {
                        val action = FontSelectAction(
                            font,
                            itemStyle,
                            this.callback,
                            fontResolver,
                            firstState,
                            secondState,
                            thirdState
                        )

                        composer.i0(action)

                        // The fresh action replaces whatever K returned, so this item uses the new
                        // action.
                        factoryResult = action
                    }

                    // The reused value from K must also be a U9.a_2, or this cast throws.
                    d0.m_2.b(
                        composableStyle,
                        factoryResult as U9.a_2,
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
                composer.Q()
            }
            // Both branches end in Unit, which is what invoke returns.
            Unit
        }
    }
}
