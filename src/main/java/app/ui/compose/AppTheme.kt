package app.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/** Whether the content below is drawn with the dark colour scheme; set by [AppTheme]. */
val LocalDarkTheme = staticCompositionLocalOf { false }

/**
 * The app's Material theme: the dark or light colour scheme, with [LocalDarkTheme] telling the
 * content which one it is drawn in.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Provided outside MaterialTheme so the content reads the same flag the scheme was chosen by,
    // even when darkTheme overrides the system setting.
    CompositionLocalProvider(LocalDarkTheme provides darkTheme) {
        MaterialTheme(
            colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
            content = content,
        )
    }
}
