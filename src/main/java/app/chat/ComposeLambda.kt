// CombinedContext is internal to the standard library; case 2 builds it directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import app.lambda.Orientation
import app.lazylayout.MapProvider
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.IntState
import app.runtime.RuntimeUtils
import app.ui.compose.AvatarIconPreview
import app.ui.compose.HomeIcon
import app.ui.compose.InfoSectionPreview
import app.ui.compose.IpAdapterPreview
import app.ui.compose.MainScreen
import app.ui.compose.OnboardingFooterPreview
import app.ui.compose.PlainText
import app.ui.compose.PreviewPredictionScreen
import app.ui.compose.SettingsIconPreview
import app.ui.compose.squareBox
import app.ui.composables.ColorScheme
import app.ui.composables.ColorSchemeLocal
import app.ui.composables.IconHost
import app.ui.composables.TextComposables
import app.ui.composables.Typography
import app.ui.composables.TypographyLocal
import app.ui.font.FontWeight
import app.ui.image.ImageComposables
import app.ui.layout.Alignments
import app.ui.layout.EmptyModifier
import app.ui.apply.KeyHashUpdater
import app.ui.modifier.ModifierMaterializer
import app.ui.node.NodeSetters
import app.ui.res.PainterResources
import app.ui.row.Arrangements
import app.ui.row.RowLayout
import app.ui.strings.StringResources
import app.ui2.FetchParentPredictionContinuation
import app.util.IndexOverflows
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.e_2
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.UserProfile
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Two-argument lambdas, the body being chosen by [kind]. */
class ComposeLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Dispatches on kind alone, and each case casts its arguments to the type it expects, so a
     * wrong argument type throws ClassCastException. Any kind outside 0 to 28, negatives included,
     * falls to the else branch, which emits nothing.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (kind) {
        0 -> {
            // arg1 is ignored here. arg2 must be a ViewModelHandle whose scroll position holds
            // IntState values for both the index and the offset.
            val handle = arg2 as ViewModelHandle
            val values = arrayOf(
                (handle.scrollPosition.indexState as IntState).intValue(),
                (handle.scrollPosition.offsetState as IntState).intValue()
            )
            // Returns the index first and the offset second, so index 4 with offset 120 gives a
            // two-element list of 4 and 120.
            IndexOverflows.listOf(*values)
        }
        1 -> {
            val map = (arg2 as MapProvider).saveValues()
            // An empty map becomes null, so a caller gets null instead of an empty map when
            // nothing was saved.
            if (map.isEmpty()) null else map
        }
        2 -> {
            // Adds an element to a context, keeping the continuation interceptor last.
            val acc = arg1 as CoroutineContext
            val element = arg2 as CoroutineContext.Element
            // Taking out the element's own key first means a second element with the same key
            // replaces the old one instead of being added twice.
            val removed = acc.minusKey(element.key)
            // When acc held only an element with the same key, the result is the new element
            // alone.
            if (removed === EmptyCoroutineContext) {
                element
            } else {
                val interceptor = removed[ContinuationInterceptor]
                // If the element is itself an interceptor, minusKey has already removed the old
                // one and this branch is taken, so the new interceptor still ends up last.
                if (interceptor == null) {
                    // No interceptor remains, so the element is simply appended on the right.
                    CombinedContext(removed, element)
                } else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) {
                        CombinedContext(element, interceptor)
                    } else {
                        CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
        }
        3 -> {
            val position = arg2 as FetchParentPredictionContinuation
            // Returns the current offset first and, second, true only when the orientation state
            // holds Orientation.Vertical. That value must be an Orientation or the cast throws.
            IndexOverflows.listOf(
                position.offsetState.current(),
                (position.orientationState.value as Orientation) == Orientation.Vertical
            )
        }
        // Two profiles count as equal when their ids match, whatever their other fields hold.
        4 -> (arg1 as UserProfile).id == (arg2 as UserProfile).id
        // Ignores both arguments and only returns Unit.
        5 -> Unit
        // arg2 is not read here. The changed-flags value comes from
        // RuntimeUtils.updateChangedFlags(1) instead, and cases 7 and 8 have the same shape with
        // other composables.
        6 -> { AvatarIconPreview(arg1 as Composer, RuntimeUtils.updateChangedFlags(1)); Unit }
        7 -> { HomeIcon(arg1 as Composer, RuntimeUtils.updateChangedFlags(1)); Unit }
        8 -> { SettingsIconPreview(arg1 as Composer, RuntimeUtils.updateChangedFlags(1)); Unit }
        9 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            // flags and 1 passes the lowest bit, and (flags and 3) != 2 is false only when the two
            // low bits are 1 then 0. So flags 2 gives 0 and false, flags 3 gives 1 and true, and
            // flags 0 gives 0 and true. When shouldExecute returns false, nothing is emitted and
            // skipToGroupEnd is called instead. Cases 10 to 28 and else repeat this same test.
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                PlainText(StringResources.stringResource(composer, R.string.last_message_subtext), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                squareBox(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                // Case 15 repeats this body exactly, just as cases 16 and 17 repeat cases 12 and
                // 13.
                MainScreen(null, composer, 0, 1)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                InfoSectionPreview(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                OnboardingFooterPreview(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            // Case 14 emits nothing even when shouldExecute returns true, and it only skips
            // otherwise. Cases 22, 24, 26, 27 and else share this body.
            if (!composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                MainScreen(null, composer, 0, 1)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                InfoSectionPreview(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                OnboardingFooterPreview(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                // Every argument except the composer is a fixed value, so each run emits the same
                // icon.
                IconHost.icon(PainterResources.painterResource(2131230862, composer, 6), null, null, 0L, composer, 48, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                HomeIcon(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                SettingsIconPreview(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                AvatarIconPreview(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (!composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                // A row holding the chat icon and the "Ask AI" label.
                val verticalAlignment = Alignments.centerVertically
                // The row's measure policy is built from Arrangements.start and
                // Alignments.centerVertically. It is computed before the node opens because the
                // node's measure policy is set from it below.
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                // The key hash, the local values and the materialized modifier are all captured
                // before startReusableNode, then written into the node once it exists.
                val keyHash = composer.compositeKeyHash.hashCode()
                val localValues = composer.currentLocalValues()
                val emptyModifier = EmptyModifier.instance
                val modifier = ModifierMaterializer.materialize(composer, emptyModifier)
                val factory = NodeSetters.factory
                // Pairs with composer.end(true) below. The image and text emitted between these
                // two calls sit inside this row node.
                composer.startReusableNode()
                // On first composition a new node is made from the factory, and on later ones the
                // existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeUtils.update(NodeSetters.setMeasurePolicy, composer, rowPolicy)
                RuntimeUtils.update(NodeSetters.setLocalValues, composer, localValues)
                val keyHashSetter = NodeSetters.setCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value
                // differs, so an unchanged hash skips the setter on recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.apply(keyHash, composer, keyHash, keyHashSetter)
                }
                RuntimeUtils.update(NodeSetters.setModifier, composer, modifier)
                // Built separately from EmptyModifier.instance, not from the row's materialized
                // modifier.
                val imageModifier = a_2.d(e_2.e(emptyModifier, 0.7F), 1.0F, false)
                ImageComposables.image(
                    PainterResources.painterResource(2131231223, composer, 6), "Chat", imageModifier,
                    null, null, 0.0F, null, composer, 432, 120
                )
                // Style and color are read through composer.consume, so they follow whatever
                // Typography and ColorScheme are provided above. A provided value of another type
                // fails the cast.
                val labelStyle = (composer.consume(TypographyLocal.local) as Typography).labelStyle
                TextComposables.text(
                    "Ask AI", null, (composer.consume(ColorSchemeLocal.local) as ColorScheme).labelColor, 0L,
                    FontWeight.label, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, labelStyle, composer, 196614, 0, 65498
                )
                // Closes the node opened by startReusableNode, and removing either call would
                // leave the pair unmatched.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (!composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        25 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                IpAdapterPreview(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        26 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (!composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        27 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (!composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        28 -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                PreviewPredictionScreen(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val composer = arg1 as ComposerImpl
            val flags = arg2 as Int
            if (!composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
