/*
 * Holds the slider's guidance scale as text, with its range and suggestion.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.CFGSuggestion
import com.telvorix.alledor.domain.model.CfgRange

data class FidelitySliderState(
    val guidanceScale: String,
    val cfgRange: CfgRange,
    val cfgSuggestion: CFGSuggestion,
) {
    companion object {
        /**
         * Starts at scale "5" with no-argument range and suggestion.
         */
        val DEFAULT = FidelitySliderState(
            guidanceScale = "5",
            cfgRange = CfgRange(),
            cfgSuggestion = CFGSuggestion(),
        )
    }
}
