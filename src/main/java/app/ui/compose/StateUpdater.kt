/*
 * Turns one callback class into many setters: kind chooses how the incoming value is cast and
 * written into the shared MutableState. Most kinds store the input as it is, while some copy or
 * rebuild the current state value, some store true whatever arrives, and some trim text first. The
 * caller must pair each kind with a state and input of the matching type, since a mismatched cast
 * throws ClassCastException.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

import com.telvorix.alledor.domain.model.ImageEditorState
import com.telvorix.alledor.domain.model.NSFWFilter
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.PromptSize
import com.telvorix.alledor.domain.model.UserProfile

import ja.burhanrashid52.photoeditor.shape.ShapeType

class StateUpdater(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val filter = input as NSFWFilter
                state.value = filter
            }
            1 -> {
                val shapeType = input as ShapeType
                // Requires the state to already hold an ImageEditorState; copy keeps the other
                // fields and swaps only the shape type.
                state.value = (state.value as ImageEditorState).copy(shapeType = shapeType)
            }
            2 -> {
                val flag = input as Boolean
                state.value = flag
            }
            3 -> {
                val flag = input as Boolean
                state.value = flag
            }
            4 -> {
                val flag = input as Boolean
                state.value = flag
            }
            5 -> {
                // The value is only type-checked and then dropped, and the state becomes true on
                // any valid call, as in kinds 6, 7, 8, 18 and 24.
                input as Prediction
                state.value = true
            }
            6 -> {
                input as UserProfile
                state.value = true
            }
            7 -> {
                input as Boolean
                state.value = true
            }
            8 -> {
                input as Boolean
                state.value = true
            }
            9 -> {
                val text = input as String
                // Only digit input is accepted, cut to four characters
                for (character in text) {
                    if (!character.isDigit()) {
                        return
                    }
                }
                state.value = text.take(4)
            }
            10 -> {
                val newWidth = input as Float
                // Rebuilds the size from the stored width and the new value, so the state must
                // hold a PromptSize.
                state.value = PromptSize.updateWidth((state.value as PromptSize).width, newWidth)
            }
            11 -> {
                val newHeight = input as Float
                state.value = PromptSize.updateHeight(newHeight, (state.value as PromptSize).height)
            }
            12 -> {
                val text = input as String
                state.value = E9.r_2.F0(state.value as List<String>, text)
            }
            13 -> {
                val text = input as String
                state.value = E9.r_2.B0(state.value as List<String>, text)
            }
            14 -> {
                val text = input as String
                state.value = text
            }
            15 -> {
                val focusState = input as FocusState
                state.value = (focusState as z0.s_2).b()
            }
            16 -> {
                val text = input as String
                state.value = text
            }
            17 -> {
                val text = input as String
                state.value = text
            }
            18 -> {
                input as Boolean
                state.value = true
            }
            19 -> {
                val newValue = input as String
                state.value = newValue
            }
            20 -> {
                val number = input as Int
                state.value = number
            }
            21 -> {
                val text = input as String
                // Text longer than 1024 characters is cut rather than rejected, so pasted input is
                // truncated.
                state.value = text.take(1024)
            }
            22 -> {
                val fieldValue = input as k1.z_2
                state.value = fieldValue
            }
            23 -> {
                val fieldValue = input as k1.z_2
                state.value = fieldValue
            }
            24 -> {
                input as Boolean
                state.value = true
            }
            25 -> {
                val text = input as String
                state.value = text
            }
            else -> {
                val fieldValue = input as k1.z_2
                state.value = fieldValue
            }
        }
    }
}
