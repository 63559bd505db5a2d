package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The share menu of the image actions panel, open while showMenu is true; each item closes it
 * before its action.
 */
@Composable
fun ShareMenu(
    onShareImage: () -> Unit,
    onShareLink: () -> Unit,
    onReportImage: () -> Unit,
    showMenu: MutableState<Boolean>,
) {
    // showMenu is the caller's state; closing writes false into it, so the caller sees the menu
    // closed.
    ImageOptionsDialog(showMenu.value, { showMenu.value = false }, onShareImage, onShareLink, onReportImage)
}
