package app.ui.compose

/**
 * Groups the prompt-size and style view states for one tool screen.
 */
data class ToolViewState(val toolPromptSizeViewState: ToolPromptSizeViewState, val toolStyleViewState: ToolStyleViewState)

/**
 * The styles that a style tool can offer, each with its lock for the user.
 */
data class ToolStyleViewState(val styles: List<StyleTemplateHolder>)
