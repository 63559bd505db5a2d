/*
 * Gives the JSON shape of each relay type, as decoded by the adapters in PredictionUpdateMessage.
 * Every shape has an id, and all but Updates carry one typed PredictionUpdate. The defaults let a
 * missing field or a null document still build a usable object.
 */
package com.telvorix.alledor.domain.model

import com.telvorix.alledor.domain.logic.PredictionUpdate

sealed class PredictionUpdateMessagePayload {
    /**
     * Its list holds raw relays, not updates; each one is parsed again by fromMessageRelay and
     * flattened into the outer message.
     */
    class Updates(
        val id: String = "",
        val predictionUpdates: List<MessageRelay> = emptyList(),
    ) : PredictionUpdateMessagePayload()

    class Image(
        val id: String = "",
        val predictionUpdate: PredictionUpdate.PredictionImage = PredictionUpdate.PredictionImage(),
    ) : PredictionUpdateMessagePayload()

    class NudeDetection(
        val id: String = "",
        val predictionUpdate: PredictionUpdate.PredictionNudeDetection = PredictionUpdate.PredictionNudeDetection(),
    ) : PredictionUpdateMessagePayload()

    class Estimate(
        val id: String = "",
        val predictionUpdate: PredictionUpdate.PredictionEstimate = PredictionUpdate.PredictionEstimate(),
    ) : PredictionUpdateMessagePayload()

    class Status(
        val id: String = "",
        val predictionUpdate: PredictionUpdate.Status = PredictionUpdate.Status(),
    ) : PredictionUpdateMessagePayload()

    class NsfwDetection(
        val id: String = "",
        val predictionUpdate: PredictionUpdate.PredictionNsfwDetection = PredictionUpdate.PredictionNsfwDetection(),
    ) : PredictionUpdateMessagePayload()
}
