/*
 * Bundles the CFG and steps suggestions, each defaulting to its no-argument constructor.
 */
package com.telvorix.alledor.domain.model

data class PromptSuggestions(
    val cfgSuggestion: CFGSuggestion = CFGSuggestion(),
    val stepsSuggestion: StepsSuggestion = StepsSuggestion()
)
