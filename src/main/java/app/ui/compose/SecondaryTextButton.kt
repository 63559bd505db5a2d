package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A text button drawn in the secondary colour, for the lesser action beside a primary one.
 */
@Composable
fun SecondaryTextButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // Only the content colour changes; shape, padding and disabled colours stay TextButton's
    // defaults.
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.secondary),
        content = content
    )
}
