/*
 * A closed set of update messages about a prediction, each subclass carrying one kind of change: a
 * whole prediction, a rating, a prompt, status or error text, an estimate, detection results, an
 * image URL or Unsplash data. Because the class is sealed, a `when` over it can be checked for
 * exhaustiveness.
 */
package com.telvorix.alledor.domain.logic

import com.telvorix.alledor.domain.model.Estimate
import com.telvorix.alledor.domain.model.NsfwDetection
import com.telvorix.alledor.domain.model.NudeDetection
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.Prompt
import com.telvorix.alledor.domain.model.UnsplashData

sealed class PredictionUpdate {
    data class New(val prediction: Prediction): PredictionUpdate()
    data class Rate(val prediction: Prediction, val rating: Int): PredictionUpdate()
    data class ReplacePrompt(val prompt: Prompt): PredictionUpdate()
    /**
     * The full package name is needed because inside this class the bare name PromptUpdate would
     * refer to this nested class itself.
     */
    data class PromptUpdate(val promptUpdate: com.telvorix.alledor.domain.logic.PromptUpdate): PredictionUpdate()
    data class Status(val status: String = "", val error: String = ""): PredictionUpdate()
    data class PredictionEstimate(val estimate: Estimate = Estimate.DEFAULT): PredictionUpdate()
    data class PredictionNudeDetection(val nude_detection: NudeDetection = NudeDetection()): PredictionUpdate()
    data class PredictionNsfwDetection(val nsfw_detection: NsfwDetection = NsfwDetection()): PredictionUpdate()
    data class PredictionImage(val url: String = ""): PredictionUpdate()
    /**
     * A data-less singleton, distinct from a Kotlin null reference.
     */
    object Null: PredictionUpdate()
    data class UnsplashImage(val unsplashData: UnsplashData) : PredictionUpdate()
    data class UpdateIfNewer(val prediction: Prediction): PredictionUpdate()
}
