package app.ui.compose

import android.graphics.Typeface
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import kotlinx.collections.immutable.ImmutableList

/**
 * The entries of the font dropdown: each font name drawn in its own font. Choosing one closes the
 * menu, shows the name in that font in the picker row and reports it to [onFontChosen].
 */
@Composable
fun showPicker(
    fonts: ImmutableList<String>,
    style: TextStyle,
    onFontChosen: (String) -> Unit,
    fontFamilyResolver: FontFamily.Resolver,
    showPicker: MutableState<Boolean>,
    fontText: MutableState<String>,
    fontStyle: MutableState<TextStyle>,
) {
    // One menu item per font name, in list order; an empty list shows no items.
    fonts.forEach { font ->
        val fontFamily = FontFamily(Typeface.create(font, Typeface.NORMAL))
        // Only the font family changes; size, colour and the rest come from style, and this same
        // style is what a tap stores in fontStyle.
        val fontTextStyle = style.copy(fontFamily = fontFamily)
        // The tap closes the menu and sets the name and style before onFontChosen runs, so the
        // callback sees the picker already updated.
        DropdownMenuItem(
            text = { Text(text = font, style = fontTextStyle) },
            onClick = {
                showPicker.value = false
                fontText.value = font
                fontStyle.value = fontTextStyle
                onFontChosen(font)
            },
        )
    }
}
