/*
 * Adapts a one-argument callback so that one class can serve many UI events. The `kind` passed to
 * the constructor picks how the incoming value is cast, converted or wrapped before it reaches the
 * delegate. Most branches turn raw widget values into domain values: floats, booleans, color
 * envelopes, crop areas and focus states become `PredictionAction`, `PromptUpdate`,
 * `SelectedFeed`, `PromptSize` or plain values. Whatever the delegate returns is discarded,
 * because the adapter itself returns Unit.
 */
package app.ui.compose

import androidx.compose.ui.focus.FocusState
import com.github.skydoves.colorpicker.compose.ColorEnvelope
import com.telvorix.alledor.domain.logic.FollowRequest
import com.telvorix.alledor.domain.logic.PredictionAction
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.Lora
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PromptSize
import com.telvorix.alledor.domain.model.SelectedFeed
import com.telvorix.alledor.domain.model.UserProfile
import app.core.PromptDialogs
import app.ui.crop.CropArea
import app.viewmodel.SelectTag
import kotlin.math.floor
import kotlin.math.pow

/**
 * The kind is fixed at construction, so each instance always runs the same branch. A null delegate
 * is tolerated only by kind 2; every other branch throws through `!!`, and a value of the wrong
 * type throws `ClassCastException`.
 */
class CallbackAdapter(
    private val delegate: ((Any?) -> Any?)?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                // The float and the value 2 go to `PromptDialogs.formatFloat`, and the text it
                // returns is parsed back into a Float before forwarding.
                val formatted = PromptDialogs.formatFloat(p1 as Float, 2)
                delegate!!(formatted.toFloat())
            }

            1 -> {
                delegate!!(PredictionAction.UnselectAll)
            }
            2 -> {
                delegate?.invoke(p1)
            }
            3, 4 -> {
                // only colors picked by the user are forwarded
                if ((p1 as ColorEnvelope).fromUser) {
                    delegate!!((p1 as ColorEnvelope).color)
                }
            }
            5 -> {
                delegate!!(p1 as FollowRequest)
            }
            6 -> {
                delegate!!(p1 as UserProfile)
            }
            7 -> {
                delegate!!(PredictionAction.ShowNSFW(p1 as Prediction))
            }
            // Kinds 8 and 9 share one path, which requires a String.
            8,9 -> {
                delegate!!(p1 as String)
            }
            10 -> {
                delegate!!(PromptUpdate.AddLora(p1 as Lora))
            }
            11 -> {
                delegate!!(PromptUpdate.RemoveLora(p1 as Lora))
            }
            12 -> {
                delegate!!(p1 as Float)
            }
            13 -> {
                delegate!!(p1 as Boolean)
            }
            14 -> {
                delegate!!(p1)
            }
            15 -> {
                // Width and height are the differences between the bounds, truncated toward zero:
                // left 10.5 and right 110.9 give a width of 100.
                val d = (p1 as CropArea).bounds
                delegate!!(PromptSize((d.right - d.left).toInt(), (d.bottom - d.top).toInt()))
            }
            16 -> {
                delegate!!(p1 as Boolean)
            }
            17 -> {
                delegate!!(p1)
            }
            18 -> {
                delegate!!((p1 as FocusState).isFocused)
            }
            // Kinds 19 to 21 behave like radio buttons: only a true value selects its feed, and a
            // false value is dropped.
            19 -> {
                if (p1 as Boolean) delegate!!(SelectedFeed.Published)
            }
            20 -> {
                if (p1 as Boolean) delegate!!(SelectedFeed.Public)
            }
            21 -> {
                if (p1 as Boolean) delegate!!(SelectedFeed.Private)
            }
            22,23 -> {
                delegate!!(p1 as Boolean)
            }
            24 -> {
                delegate!!(p1 as PromptSize)
            }
            25 -> {
                // The value is used as an exponent of two and floored: 3.5 gives 2^3.5 ≈ 11.31,
                // which is forwarded as 11.0.
                delegate!!(floor(2.0.pow((p1 as Float).toDouble()).toFloat()))
            }
            26 -> {
                delegate!!(SelectTag(p1 as String))
            }
            else -> delegate!!(androidx.room.a_2(p1 as j3.c_2))
        }
    }
}
