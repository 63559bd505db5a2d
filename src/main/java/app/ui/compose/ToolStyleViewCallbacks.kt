/*
 * Groups the style-selection callback and the locked-style callback into one value-compared
 * object.
 */
package app.ui.compose

import app.viewmodel.SelectionAction

data class ToolStyleViewCallbacks(
    val onStyleAction: (SelectionAction) -> Unit,
    val onLockedStyleSelected: () -> Unit,
)
