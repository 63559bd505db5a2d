/*
 * Holds text and a cursor offset and turns them into a TextFieldValue whose collapsed selection
 * puts the caret at that offset.
 */
package app.ui.compose

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** Keyword insertion helper. */
data class KeywordInsertionData(
    val text: String,
    val cursorPosition: Int,
) {
    fun toTextFieldValue(): TextFieldValue {
        val sel = TextRange(cursorPosition, cursorPosition)
        return TextFieldValue(text, sel)
    }
}
