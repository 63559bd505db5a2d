/*
 * Immutable view state holding a single PromptSize, compared by value.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.PromptSize

data class ToolPromptSizeViewState(
    val promptSize: PromptSize
)
