/*
 * Immutable state for the add-prediction screen. Every property has a default, so the no-argument
 * constructor gives a usable start state, and that state is kept once in DEFAULT.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.StyleTemplate

data class AddPredictionViewState(
    val advancedOptionsViewState: AdvancedOptionsViewState = AdvancedOptionsViewState.Default,
    val selectedStyle: StyleTemplate = StyleTemplate.Default,
    val showBasic: Boolean = true,
    val estimatedTime: Long = 0,
    val showSuggestions: Boolean = true,
    val currentPrediction: Prediction = Prediction.default,
    val canPressCreateButton: Boolean = true,
    val viewLayout: PredictionSlot = DefaultOnboardingLayout,
    val allowChat: Boolean = false,
    val showPromptEnhancementButton: Boolean = false
) {
    companion object {
        /**
         * This is a shared starting instance, and all properties are vals, so callers derive new
         * states with copy.
         */
        val DEFAULT = AddPredictionViewState()
    }
}
