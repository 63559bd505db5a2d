package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Dialog as ThemedDialog

/**
 * Matches http or https URLs: a host of 1 to 256 allowed characters, a dot, a 1 to 6 character
 * suffix, then an optional path or query.
 */
val urlPattern = Regex("https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)")

/**
 * Dialog that lets the user type a URL, starting from [lastUrl]. [onUrlSelected] gets the text and
 * whether it is a web URL ([urlPattern]); dismissing the dialog reports an empty text.
 */
@Composable
fun UrlPicker(
    lastUrl: String,
    onUrlSelected: (String, Boolean) -> Unit,
) {
    val urlState = remember { mutableStateOf(lastUrl) }
    // Blank or cancelled text arrives as an empty one; for example "  " gives ("", false).
    val onSelect = remember(onUrlSelected) {
        { url: String? ->
            onUrlSelected(url?.trim().orEmpty(), url != null && urlPattern.matches(url.trim()))
        }
    }
    // Dismissing follows the same path as cancelling, so the caller gets ("", false).
    val onDismiss = remember(onSelect) {
        { onSelect(null) }
    }
    // Platform default width is turned off so the content can set its own width.
    ThemedDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        UrlPickerContent(urlState, onSelect)
    }
}
