/*
 * Carries the callback that receives a chosen prompt size as an Int.
 */
package app.ui.compose

data class ToolPromptSizeViewCallbacks(
    val onPromptSizeSelected: (size: Int) -> Unit,
)
