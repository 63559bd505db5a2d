/*
 * Holds the state the advanced options screen is drawn from: slider states, flags for which
 * optional features are allowed, the ControlNet and IP adapter settings, and which sections are
 * expanded. Default gives a starting value, and withExpandedSections changes only the expansion
 * flags while every other field is kept. The copy extension lets a caller flip single section
 * flags by name, leaving the rest as they were.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.StepRange
import com.telvorix.alledor.domain.model.StepsSuggestion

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
    /**
     * The data class copy is shallow, so the new state shares every other field object with this
     * one.
     */
    fun withExpandedSections(expandedSectionsState: AdvancedOptionsExpandedSectionsState) = copy(expandedSectionsState = expandedSectionsState)

    companion object {
        // In the default, no optional feature is allowed and the step slider starts at 25.
        // ControlNet and IP adapter start enabled with no errors. All nine section flags are
        // false, passed by position in the constructor's order from initImageView to
        // ipAdapterView.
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

/** The sections with the given ones changed, as a Kotlin data class copies. */
fun AdvancedOptionsExpandedSectionsState.copy(
    initImageView: Boolean = this.initImageView,
    negativePrompt: Boolean = this.negativePrompt,
    sizeView: Boolean = this.sizeView,
    modelView: Boolean = this.modelView,
    generalView: Boolean = this.generalView,
    paintByExampleView: Boolean = this.paintByExampleView,
    controlnetView: Boolean = this.controlnetView,
    loraView: Boolean = this.loraView,
    ipAdapterView: Boolean = this.ipAdapterView,
) = AdvancedOptionsExpandedSectionsState(initImageView, negativePrompt, sizeView, modelView, generalView, paintByExampleView, controlnetView, loraView, ipAdapterView)
