@file:JvmName("ProfileTexts")

package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Java-callable stand-ins for Material3 Text and Modifier.size, whose own JVM names are mangled by
 * their Color/TextUnit/Dp parameters; UserProfileContent calls these instead.
 */
@Composable
fun ProfileText(text: String, style: TextStyle?) {
    // A null style keeps Text's default, the current LocalTextStyle.
    if (style != null) Text(text = text, style = style) else Text(text = text)
}

/** Modifier.size with the size given in dp as a plain float. */
fun Modifier.sizeInDp(size: Float): Modifier = size(size.dp)
