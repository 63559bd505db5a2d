package app.ui.compose

import androidx.compose.runtime.MutableState
import com.telvorix.alledor.domain.model.ImageEditorState

/**
 * Applies the update chosen by [kind] to [state]. Kind 27 only reads the flag and returns a
 * drawable resource id.
 */
private class StateToggleAction(
    private val kind: Int,
    private val state: MutableState<Any?>,
) : Function0<Any> {
    override fun invoke(): Any {
        // Kinds not listed change nothing and return Unit. Only kind 27 returns a different value.
        when (kind) {
            // ── switch between 3 and Int.MAX_VALUE ────────────────────────────────────
            29 -> state.value = if (state.value == 3) Int.MAX_VALUE else 3

            // ── toggles (flip) ────────────────────────────────────────────────────────
            1, 6, 10, 12, 17 -> {
                // The cast is unchecked, so a state that does not hold a Boolean fails only when
                // its value is read as one.
                @Suppress("UNCHECKED_CAST")
                state as MutableState<Boolean>
                state.value = !state.value
            }
            // ── set to true ───────────────────────────────────────────────────────────
            0, 4, 5, 13, 15, 18, 19 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = true
            }
            // ── set to false ──────────────────────────────────────────────────────────
            2, 3, 9, 11, 14, 16, 23, 24, 25, 26, 28 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
            }
            // ── invert the flag read through DatePickerParts.unwrapBoolean ────────────
            7, 8 -> {
                // The flag is read before the write, so the new value is the inverse of what
                // unwrapBoolean returns rather than of the raw state value.
                val c = DatePickerParts.unwrapBoolean(state)
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = !c
            }
            // ── ImageEditorState copy ─────────────────────────────────────────────────
            20 -> {
                @Suppress("UNCHECKED_CAST")
                state as MutableState<ImageEditorState>
                // copy keeps every other field. The whole value is replaced, so observers of the
                // state see a new object.
                state.value = state.value.copy(eraserActive = !state.value.eraserActive)
            }
            21, 22 -> {
                @Suppress("UNCHECKED_CAST")
                state as MutableState<ImageEditorState>
                state.value = state.value.copy(showAddTextView = !state.value.showAddTextView)
            }
            // ── drawable resource id chosen by the flag ───────────────────────────────
            27 -> @Suppress("UNCHECKED_CAST") return if ((state as MutableState<Boolean>).value)
                2131231035 else 2131231191
        }
        return Unit
    }
}
