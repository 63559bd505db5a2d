/*
 * Holds one prediction record with a Firebase Timestamp and a nullable estimate, and converts it
 * into the domain Prediction through toPrediction.
 */
package com.telvorix.alledor.domain.model

import com.google.firebase.Timestamp

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * for this class.
 */
data class FirebasePredictionListingBadNudeDetection(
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
    val editUrl : String = "",
) {
    /**
     * Copies the shared fields as they are. A Timestamp of 12 seconds and 500 nanoseconds becomes
     * PredictionTimestamp(_seconds = 12, _nanoseconds = 500), with the Int nanoseconds widened to
     * Long. A null creationTime gives PredictionTimestamp() with its own defaults, and a null
     * estimate gives Estimate.DEFAULT.
     */
    fun toPrediction(): Prediction = Prediction(
        status =  status,
        id = id,
        publicUrl = publicUrl,
        prompt = prompt,
        error = error,
        annotation = annotation,
        semantics = semantics,
        metadata = metadata,
        nsfwDetection = nsfwDetection,
        analysis = analysis,
        rating = rating,
        creationTime = if (creationTime != null) com.telvorix.alledor.domain.model.PredictionTimestamp(
            _seconds = creationTime.seconds, _nanoseconds = creationTime.nanoseconds.toLong()
        ) else com.telvorix.alledor.domain.model.PredictionTimestamp(),
        published = published,
        estimate = estimate?.toEstimate() ?: Estimate.DEFAULT,
        parent = parent,
        editUrl = editUrl
    )
}
