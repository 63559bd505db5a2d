package app.ui.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

/**
 * Icons of the two stacked editor buttons of ScreenLayouts.showEditorControls: the upper one
 * cancels, the lower one confirms.
 */
object EditorComposables {
    /**
     * A null content description makes accessibility services skip the icon, so any spoken label
     * must come from the enclosing button.
     */
    val upperButtonIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null) }
    val lowerButtonIcon: @Composable () -> Unit = { Icon(Icons.Filled.Check, contentDescription = null) }
}
