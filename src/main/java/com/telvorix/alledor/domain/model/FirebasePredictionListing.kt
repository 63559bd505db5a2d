/*
 * Holds a stored prediction record and converts it into the domain Prediction. Every property has
 * a default, so an instance can be built with no arguments. toPrediction copies most fields
 * unchanged and replaces the nullable creation time, estimate and nude detection with non-null
 * values.
 */
package com.telvorix.alledor.domain.model

import com.google.firebase.Timestamp

data class FirebasePredictionListing(
    val status: String = "",
    val id: String = "",
    val url: String = "",
    val publicUrl: String = "",
    val prompt: Prompt = Prompt(""),
    val error: String = "",
    val annotation: Annotations = Annotations(),
    val semantics: Semantics = Semantics.DEFAULT,
    val metadata: PredictionMetadata = PredictionMetadata(),
    val nsfwDetection: NsfwDetection = NsfwDetection(),
    val analysis: Analysis = Analysis(),
    val rating: PredictionRating = PredictionRating(),
    val creationTime: Timestamp? = null,
    val published: Boolean = false,
    val estimate: FirebaseEstimate? = FirebaseEstimate(),
    val parent: String = "",
    val editUrl: String = "",
    val nude_detection: NudeDetection? = NudeDetection(),
) {
    fun toPrediction(): Prediction {
        // Splits the Firebase Timestamp into seconds and nanoseconds, widening nanoseconds from
        // Int to Long; a null creation time falls back to PredictionTimestamp's own defaults.
        val ts = creationTime?.let {
            PredictionTimestamp(
                _seconds = it.seconds,
                _nanoseconds = it.nanoseconds.toLong()
            )
        } ?: PredictionTimestamp()
        // A present estimate is converted through toEstimate, while a null one becomes
        // Estimate.DEFAULT.
        val est = estimate?.toEstimate() ?: Estimate.DEFAULT
        // A null nude_detection becomes a fresh NudeDetection, so Prediction never receives null
        // for it.
        val nude = nude_detection ?: NudeDetection()

        return Prediction(
            status = status,
            id = id,
            // The prediction's url is the listing's public url
            publicUrl = publicUrl,
            prompt = prompt,
            error = error,
            annotation = annotation,
            semantics = semantics,
            metadata = metadata,
            nsfwDetection = nsfwDetection,
            analysis = analysis,
            rating = rating,
            creationTime = ts,
            published = published,
            estimate = est,
            editUrl = editUrl,
            parent = parent,
            nude_detection = nude
        )
    }
}
