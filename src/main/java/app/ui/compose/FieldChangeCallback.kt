/*
 * One callback class that picks its behaviour from the integer `kind`. Each branch casts the
 * incoming value to the type that kind expects, may update the shared `state`, and then forwards a
 * result to `callback`. Kinds 1 and 2 treat `state` as a `Calendar`, change it in place, and
 * report its millis. Kind 4 filters text input. The else branch reads `state` as a Boolean flag
 * that swallows one slider event. A value of the wrong type makes the cast throw
 * `ClassCastException`.
 */
package app.ui.compose

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import com.telvorix.alledor.domain.model.AIEditAction
import com.telvorix.alledor.domain.model.PromptSize
import java.util.Calendar
import kotlin.math.roundToInt
import app.core.RandomIdGenerator

class FieldChangeCallback(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val callback: (Any) -> Unit,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val action = value as AIEditAction
                // Setting state to true arms the flag that the else branch consumes.
                state.value = true
                callback(action)
            }
            1 -> {
                val month = value as Int
                val date = state.value as Calendar
                val dayOfMonth = date.get(Calendar.DAY_OF_MONTH)
                // The day is moved to 1 before the month changes, so the month switch cannot
                // overflow. For example, 31 January moved to February (1) in a non-leap year
                // clamps to 28 instead of rolling into March.
                date.set(Calendar.DAY_OF_MONTH, 1)
                date.set(Calendar.MONTH, month)
                date.set(Calendar.DAY_OF_MONTH, minOf(dayOfMonth, date.getActualMaximum(Calendar.DAY_OF_MONTH)))
                callback(date.timeInMillis)
            }
            2 -> {
                val day = value as Int
                val date = state.value as Calendar
                // Calendar days of month start at 1.
                date.set(Calendar.DAY_OF_MONTH, day + 1)
                callback(date.timeInMillis)
            }
            3 -> {
                val ps = value as PromptSize
                state.value = ps
                callback(ps)
            }
            4 -> {
                val digits = value as String
                // An empty string passes so the field can be cleared. Input with a non-digit
                // character or more than 18 digits, such as "12a", is dropped: neither the state
                // nor the callback is touched.
                if (digits.isEmpty() || (TextUtils.isDigitsOnly(digits) && digits.length <= 18)) {
                    state.value = digits
                    callback(digits)
                }
            }
            5 -> {
                // The value is only cast. Each call stores and reports a fresh id from
                // `RandomIdGenerator`.
                value as Boolean
                val id = RandomIdGenerator.nextId()
                state.value = id
                callback(id)
            }
            else -> {
                val slideValue = value as Float
                // While the flag is true, one event only clears it and reports nothing. Later
                // events round the slider value to a string, so 2.6 becomes "3".
                if (state.value as Boolean) {
                    state.value = false
                } else {
                    val rounded = slideValue.roundToInt()
                    callback(rounded.toString())
                }
            }
        }
    }
}
