package app.ui.compose

import com.telvorix.alledor.domain.model.Model

/**
 * A controlnet pipeline chosen for a prompt, with the built-in model to use when no listed model
 * runs that pipeline.
 */
data class ControlNetPipelineAndDefault(
    val pipeline: String,
    val model: Model,
)
