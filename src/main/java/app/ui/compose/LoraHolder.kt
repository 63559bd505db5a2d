package app.ui.compose

import com.telvorix.alledor.domain.model.Lora

/**
 * UI state for one Lora row; disabledMessage is presumably shown when enabled is false.
 */
data class LoraHolder(
    val lora: Lora,
    val enabled: Boolean,
    val selected: Boolean,
    val currentWeight: Float,
    val disabledMessage: String
)
