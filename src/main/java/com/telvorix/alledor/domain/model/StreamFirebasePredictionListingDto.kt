/*
 * Holds one prediction record as read from the stream, with every field defaulted so an instance
 * can be built with none supplied, and converts it to the domain Prediction in toPrediction.
 */
package com.telvorix.alledor.domain.model

import androidx.annotation.Keep

@Keep
data class StreamFirebasePredictionListingDto (
    val status: String = "",
    val id: String = "",
    val url: String = "",
    val publicUrl: String = "",
    val prompt: Prompt = Prompt(""),
    val error: String = "",
    val annotation: Annotations = Annotations(),
    val semantics: Semantics = Semantics.DEFAULT,
    val metadata: PredictionMetadata = PredictionMetadata(),
    val nsfw_detection: NsfwDetection? = null,
    val analysis: Analysis? = null,
    val rating: PredictionRating = PredictionRating(),
    val creationTime: StreamTimestampDto? = null,
    val published: Boolean = false,
    val estimate: FirebaseEstimate? = FirebaseEstimate(),
    val parent: String = "",
    val editUrl: String = "",
    val nude_detection: NudeDetection? = NudeDetection(),
) {
    /**
     * Arguments are positional, so their order must follow Prediction's constructor; editUrl is
     * passed before parent, the reverse of their order here, and url is not passed at all. Fields
     * with non-null defaults, such as estimate and nude_detection, still reach their fallback if a
     * null is set explicitly.
     */
    fun toPrediction(): Prediction {
        // The prediction's url is taken from publicUrl; missing optional parts fall back to defaults
        return Prediction(
            status,
            id,
            publicUrl,
            prompt,
            error,
            annotation,
            semantics,
            metadata,
            nsfw_detection ?: NsfwDetection.MAX_NSFW_DETECTION,
            analysis ?: Analysis.CHILD,
            rating,
            creationTime?.toPredictionTimestamp() ?: PredictionTimestamp(),
            published,
            estimate?.toEstimate() ?: Estimate.DEFAULT,
            editUrl,
            parent,
            nude_detection ?: NudeDetection()
        )
    }
}
