/*
 * Shows a steps input backed by the view model. showStepsSlider reads the current StepsSliderState
 * from the NavigationHost state holder and passes its range, suggestion and step count to
 * stepsSlider. stepsSlider renders these values through the shared input field section.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.telvorix.alledor.domain.model.StepRange
import com.telvorix.alledor.domain.model.StepsSuggestion

object StepsSliderScreen {

@Composable
fun showStepsSlider(viewModel:PredictionHandler) {
    val stepsSliderState: StepsSliderState
    stepsSliderState =
        (viewModel as NavigationHost).stateHolder.collectAsStateWithLifecycle(remember { ClearAction(6) }) as StepsSliderState
    stepsSlider(
        stepsSliderState.stepRange,
        stepsSliderState.stepsSuggestion,
        stepsSliderState.steps,
        remember(viewModel) { StepsChangeHandler(viewModel, 11) })
}

@Composable
fun stepsSlider(
    stepRange: StepRange,
    stepsSuggestion: StepsSuggestion,
    steps: Int,
    onStepsChange: (Float)->Unit
) {
    val hasSuggestion = stepsSuggestion.hasSuggestion
    val suggestion = stepsSuggestion.suggestion

    // This flag starts true and is handed to the change callback below. It survives recomposition
    // but resets if the slider leaves composition.
    val maxStepsBelowSuggestion = remember {
        mutableStateOf(true)
    }
    // The range becomes a float interval, and the next argument is max minus min. For example, min
    // 10 and max 50 give 10f..50f and 40.
    PredictionScreens2.InputFieldSection(
        hasSuggestion,
        S(R.string.steps),
        S(R.string.maximum_target),
        suggestion,
        stepRange.min.toFloat()..stepRange.max.toFloat(),
        stepRange.max - stepRange.min,
        steps.toFloat(),
        0,
        remember(onStepsChange) {
            // Because this callback is keyed on onStepsChange, a new handler from the caller
            // replaces it, while the same maxStepsBelowSuggestion state is kept.
            FieldChangeCallback(
                onStepsChange,
                maxStepsBelowSuggestion,
                6
            )
        }
    )
}
}
