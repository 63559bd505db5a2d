package app.ui.compose

import com.telvorix.alledor.domain.model.StepRange
import com.telvorix.alledor.domain.model.StepsSuggestion

/**
 * The allow flags gate which sections are offered; their settings and expanded state are held
 * separately.
 */
data class AdvancedOptionsViewState(
    val stepsSliderState: StepsSliderState,
    val allowControlNet: Boolean,
    val allowLoras: Boolean,
    val allowPaintByExample: Boolean,
    val allowIPAdapter: Boolean,
    val controlnetSetting: ControlnetSetting,
    val ipAdapterSetting: IpAdapterSetting,
    val expandedSectionsState: AdvancedOptionsExpandedSectionsState,
    val fidelitySliderState: FidelitySliderState,
) {
    companion object {
        /**
         * Every feature is disallowed and every section collapsed, yet the controlnet and IP
         * adapter settings start with enabled set to true and no errors. With the allow flags
         * false, those enabled values have no effect until a feature is allowed. Steps start at
         * 25.
         */
        val Default = AdvancedOptionsViewState(
            stepsSliderState = StepsSliderState(
                stepRange = StepRange(),
                steps = 25,
                stepsSuggestion = StepsSuggestion(),
            ),
            allowControlNet = false,
            allowLoras = false,
            allowPaintByExample = false,
            allowIPAdapter = false,
            controlnetSetting = ControlnetSetting(
                enabled = true,
                errors = emptyList(),
            ),
            ipAdapterSetting = IpAdapterSetting(
                enabled = true,
                errors = emptyList(),
            ),
            fidelitySliderState = FidelitySliderState.DEFAULT,
            expandedSectionsState = AdvancedOptionsExpandedSectionsState(
                false, false, false, false, false, false, false, false, false,
            ),
        )
    }
}
