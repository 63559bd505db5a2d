/*
 * Adapts one untyped delegate to several callback shapes chosen by mode. Modes 0 and 2 pass a
 * TextFieldValue, mode 1 converts it first, and mode 3 passes the focus flag. Mode 4 updates
 * shared state under a lock. Other modes pass a Long and return the delegate's result.
 */
package app.ui.compose

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue

internal class ForwardingLambda(
    private val delegate: (Any?) -> Any?,
    private val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Each branch casts value to its mode's type, so a value of the wrong type throws
        // ClassCastException.
        return when (mode) {
            0 -> {
                delegate(value as TextFieldValue)
                Unit
            }
            1 -> {
                delegate(convertTextFieldValue(value as TextFieldValue))
                Unit
            }
            2 -> {
                delegate(value as TextFieldValue)
                Unit
            }
            3 -> {
                delegate((value as FocusState).isFocused)
                Unit
            }
            4 -> {
                val result = delegate(value as s0.j_2) as s0.f_2
                synchronized(s0.l.c) {
                    s0.l.d = s0.l.d.k(result.g())
                }
                result
            }
            else -> {
                delegate(value as Long)
            }
        }
    }
}
