/*
 * Bundles callbacks with data-class equality; only the two nested callback groups may be null.
 */
package app.ui.compose

data class ToolViewCallbacks (
    val toolStyleViewCallbacks: ToolStyleViewCallbacks?,
    val toolPromptSizeViewCallbacks: ToolPromptSizeViewCallbacks?,
    val onCreate: () -> Unit,
    val onViewPrediction: (Any?) -> Unit,
    val onPromptUpdate: (Any?) -> Unit,
)
