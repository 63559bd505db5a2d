package app.ui.compose

/**
 * Groups the prompt-size and style view states for one tool screen.
 */
data class ToolViewState(val toolPromptSizeViewState: PromptSizeViewState, val toolStyleViewState: ToolStyleViewState)
