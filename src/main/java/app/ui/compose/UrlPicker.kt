package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import app.dialog.ThemedDialog

/**
 * Matches http or https URLs: a host of 1 to 256 allowed characters, a dot, a 1 to 6 character
 * suffix, then an optional path or query.
 */
val urlPattern = Regex("https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)")

/**
 * Dialog that lets the user type a URL, starting from [lastUrl].
 * Dismissing the dialog reports `null` through [onUrlSelected].
 */
@Composable
fun UrlPicker(
    lastUrl: String,
    onUrlSelected: (String?, String?) -> Unit,
) {
    val urlState = remember { mutableStateOf(lastUrl) }
    // Blank text becomes null in the first argument, while the second always carries the raw
    // value; for example "  " gives (null, "  ").
    val onSelect = remember(onUrlSelected) {
        { url: String? ->
            onUrlSelected(url?.takeIf { it.isNotBlank() }, url)
        }
    }
    // Dismissing follows the same path as cancelling, so the caller gets (null, null).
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
