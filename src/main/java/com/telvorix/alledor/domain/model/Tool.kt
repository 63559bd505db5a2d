/*
 * Sealed tool choices: image, prompt, negative prompt or style, each with its payload, plus None.
 */
package com.telvorix.alledor.domain.model

sealed class Tool {

    data class Image(val predictionListing: PredictionListing) : Tool()
    data class Prompt(val prompt: String) : Tool()
    data class NegativePrompt(val prompt: String) : Tool()
    data class Style(val styleId: String) : Tool()
    data object None : Tool()
}
