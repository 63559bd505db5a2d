/*
 * Immutable data class pairing a step range and a chosen step count with a suggestion.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.StepRange
import com.telvorix.alledor.domain.model.StepsSuggestion

data class StepsSliderState(
    val stepRange: StepRange,
    val steps: Int,
    val stepsSuggestion: StepsSuggestion
)
