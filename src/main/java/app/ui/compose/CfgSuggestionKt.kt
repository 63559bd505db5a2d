/*
 * Renders the creativity slider for the current prediction settings. The panel reads a
 * FidelitySliderState from MainViewModel's uiState and hands its suggestion, guidance scale and
 * range to cfgFidelitySlider, which maps them onto InputFieldSection. The stateHolder must be a
 * MainViewModel, or the cast throws.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.telvorix.alledor.R as DesignSystemR
import com.telvorix.alledor.domain.model.CFGSuggestion
import com.telvorix.alledor.domain.model.CfgRange

@Composable
fun cfgSuggestionPanel(stateHolder: PredictionHandler) {
    val state: FidelitySliderState = rememberSelectedState(
        (stateHolder as MainViewModel).uiState,
        remember { UiStateSelector(13) },
    )
    // Starts as true and is shared with the change callback.
    val sliderInUse = remember { mutableStateOf(true) }
    state.apply {
        cfgFidelitySlider(
            cfgSuggestion = cfgSuggestion,
            guidanceScale = guidanceScale.toFloat(),
            cfgRange = cfgRange,
            onFidelityChange = remember(stateHolder) {
                PromptOptionsCallback(stateHolder, sliderInUse, 0)
            },
        )
    }
}

@Composable
fun cfgFidelitySlider(
    cfgSuggestion: CFGSuggestion,
    guidanceScale: Float,
    cfgRange: CfgRange,
    onFidelityChange: (Float) -> Unit,
) {
    InputFieldSection(
        cfgSuggestion.hasSuggestion,
        stringResource(
            DesignSystemR.string.creativity,
        ),
        stringResource(
            DesignSystemR.string.hover_show_explanation,
        ),
        cfgSuggestion.suggestion,
        cfgRange.min..cfgRange.max,
        ((cfgRange.max - cfgRange.min).toInt()) * 10,
        guidanceScale,
        1,
        onFidelityChange,
    )
}
