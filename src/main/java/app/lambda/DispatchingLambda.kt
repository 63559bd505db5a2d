package app.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.ui.BadgeComposables
import app.ui.EstimateComposables
import app.ui.ImageComposables
import app.ui.PredictionCardComposables
import app.ui.ProfileComposables
import app.ui.ProfileEntry
import app.ui.compose.ProfileSection
import app.ui.StyleTemplateComposables
import app.ui.UserComposables
import com.telvorix.alledor.domain.model.Badge
import com.telvorix.alledor.domain.model.Badges
import com.telvorix.alledor.domain.model.Estimate
import com.telvorix.alledor.domain.model.FAQ
import com.telvorix.alledor.domain.model.Lora
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PredictionTimestamp
import com.telvorix.alledor.domain.model.ProfileValidationError
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.domain.model.User
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.LocalTypography

// Two-argument lambda whose body is chosen by [kind]; [target] is the captured value.
class DispatchingLambda : Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The middle argument is not stored; this constructor behaves the same as the two-argument
     * one.
     */
    constructor(target: Any?, ignored: Int, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // An unknown kind falls to the last branch, which casts the target as w.K_2 and fails with
        // a cast error when the target is of another type.
        when (kind) {
            0 -> {
                val floatRef = target as kotlin.jvm.internal.Ref.FloatRef
                val change = p1 as androidx.compose.ui.input.pointer.PointerInputChange
                val value = p2 as Float
                // The change is notified before the new value is stored.
                change.consume()
                floatRef.element = value
            }
            1 -> {
                val registrar = target as androidx.compose.foundation.text.selection.SelectionRegistrar
                val id = p2 as Long
                // The id is returned only when the registrar check passes; a rejected id gives
                // null.
                return if (!androidx.compose.foundation.text.selection.hasSelection(registrar, id)) null else id
            }
            2 -> {
                val state = target as androidx.compose.foundation.text.selection.TextFieldSelectionManager
                // Content entries pass a fresh changed mask of 1 and ignore p2, so they always
                // recompose with no stable parameters.
                androidx.compose.foundation.text.TextFieldCursorHandle(state, p1 as Composer, updateChangedFlags(1))
            }
            3 -> {
                val textState = target as androidx.compose.foundation.text.TextDragObserver
                textState.onDrag((p2 as androidx.compose.ui.geometry.Offset).packedValue)
            }
            4 -> {
                val content = target as O.c1_2
                content.a(p1 as Composer, updateChangedFlags(1))
            }
            5 -> {
                val manager = target as androidx.compose.foundation.text.selection.SelectionManager
                val menuScope = p1 as androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
                val context = p2 as Context
                val selection = manager.f()
                // The selection may be null; both of its parts are then passed as null to the menu
                // builder.
                androidx.compose.foundation.text.selection.addPlatformTextContextMenuItems(menuScope, context, false, selection?.a as androidx.compose.ui.text.AnnotatedString?, selection?.b as androidx.compose.ui.text.TextRange?,
                        manager.w, CapturingLambda(22, manager, context))
            }
            6 -> {
                val containerCoordinates = target as androidx.compose.ui.layout.LayoutCoordinates
                val firstCoordinates = (p1 as androidx.compose.foundation.text.selection.Selectable).getLayoutCoordinates()
                val secondCoordinates = (p2 as androidx.compose.foundation.text.selection.Selectable).getLayoutCoordinates()
                var secondPosition = 0L
                val firstPosition: Long
                if (firstCoordinates != null) {
                    firstPosition = containerCoordinates.localPositionOf(firstCoordinates, androidx.compose.ui.geometry.Offset.Zero).packedValue
                } else {
                    firstPosition = 0L
                }
                if (secondCoordinates != null) {
                    secondPosition = containerCoordinates.localPositionOf(secondCoordinates, androidx.compose.ui.geometry.Offset.Zero).packedValue
                }
                // Positions are packed with x in the high 32 bits and y in the low 32 bits:
                // order by y, and by x when y is equal.
                val firstY = (firstPosition and 0xffffffffL).toInt()
                // A null coordinate on either side leaves its position at 0, which unpacks to (0f,
                // 0f), so such items sort as if at the container's origin.
                val secondY = (0xffffffffL and secondPosition).toInt()
                // Values are compared as floats, not raw bits, so 0.0 and -0.0 count as the same
                // row and fall through to comparing x.
                return if (Float.fromBits(firstY) == Float.fromBits(secondY))
                    compareValues(Float.fromBits((firstPosition shr 32).toInt()),
                            Float.fromBits((secondPosition shr 32).toInt()))
                else
                    compareValues(Float.fromBits(firstY), Float.fromBits(secondY))
            }
            7 -> {
                val estimate = target as Estimate
                EstimateComposables.EstimateContent(estimate, p1 as Composer, updateChangedFlags(1))
            }
            8 -> {
                val image = target as com.google.android.gms.ads.nativead.NativeAd.Image
                val composer = p1 as Composer
                val changed = p2 as Int
                // Skip when the parameters are unchanged and the composer is skipping
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The drawable is asserted non-null, so an image without one throws here
                    // rather than drawing an empty slot.
                    val drawable: Drawable = image.drawable!!
                    ImageComposables.DrawableImage(
                            androidx.compose.ui.draw.clip(androidx.compose.foundation.layout.size(androidx.compose.ui.Modifier, 40f), androidx.compose.foundation.shape.RoundedCornerShape(8)), null,
                            null, null, null, drawable, composer, 48, 28)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val entry = target as ProfileEntry
                ProfileComposables.ProfileEntryContent(entry, p1 as Composer, updateChangedFlags(1))
            }
            10 -> {
                val error = target as ProfileValidationError
                ProfileComposables.ValidationErrorText(error, p1 as Composer, updateChangedFlags(1))
            }
            11 -> {
                val faq = target as FAQ
                ProfileComposables.FaqItem(faq, p1 as Composer, updateChangedFlags(1))
            }
            12 -> {
                val section = target as ProfileSection
                ProfileComposables.ProfileSectionContent(section, p1 as Composer, updateChangedFlags(1))
            }
            13 -> {
                val lora = target as Lora
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Text(lora.name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composer.consume(LocalTypography) as Typography).labelSmall, composer, 0, 0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val prediction = target as Prediction
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    PredictionCardComposables.PredictionCard(
                            androidx.compose.foundation.layout.fillMaxWidth(androidx.compose.ui.Modifier, 1.0f), prediction, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val timestamp = target as PredictionTimestamp
                BadgeComposables.TimestampText(timestamp, p1 as Composer, updateChangedFlags(1))
            }
            16 -> {
                val badge = target as Badge
                BadgeComposables.BadgeView(badge, p1 as Composer, updateChangedFlags(1))
            }
            17 -> {
                val badges = target as Badges
                BadgeComposables.BadgeRow(badges, p1 as Composer, updateChangedFlags(1))
            }
            18 -> {
                val snackbarData = target as SnackbarData
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val message = (snackbarData as SnackbarHostState.SnackbarDataImpl).visuals.message
                    // A missing snackbar message is shown as empty text rather than failing.
                    val text = message ?: ""
                    val style = (composer.consume(LocalTypography) as Typography).bodyLarge
                    // The two masks and the trailing default bitmask tell the text call which of
                    // its many arguments were passed and which to default.
                    Text(text, null, 0L, 0L, androidx.compose.ui.text.font.FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 1, 0, null, style,
                            composer, 196608, 3072, 57310)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val template = target as StyleTemplate
                StyleTemplateComposables.StyleTemplateItem(template, p1 as Composer, updateChangedFlags(1))
            }
            20 -> {
                val user = target as User
                UserComposables.UserItem(user, p1 as Composer, updateChangedFlags(1))
            }
            21 -> {
                val mode = target as A2.N_2
                val first = androidx.compose.ui.graphics.toComposeRect(p1 as RectF)
                val second = androidx.compose.ui.graphics.toComposeRect(p2 as RectF)
                // Mode 27 joins the two rectangles with m; every other mode applies the value of
                // e() on the first to the second.
                return when (mode.a) {
                    27 -> first.m(second)
                    else -> second.a(first.e())
                }
            }
            22 -> {
                val delimiters = target as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // The search starts at the given index and is case-sensitive; the returned pair
                // holds the match index and a length of 1, as every delimiter is a single
                // character.
                val index = sequence.indexOfAny(delimiters, startIndex, false)
                // A negative index means no delimiter was found after the start index, which ends
                // the split with null.
                return if (index < 0) null else Pair(index, 1)
            }
            else -> {
                val content = target as w.K_2
                content.a(p1 as Composer, updateChangedFlags(1))
            }
        }
        // Branches that return nothing of their own end here with the shared unit result.
        return Unit
    }
}
