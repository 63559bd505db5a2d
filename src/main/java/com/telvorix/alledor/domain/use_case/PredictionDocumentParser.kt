/*
 * Turns one Firestore document into a Prediction by mapping it to FirebasePredictionListing and
 * calling toPrediction, and returns the outcome as a Result.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.firestore.DocumentSnapshot
import com.telvorix.alledor.domain.model.FirebasePredictionListing
import com.telvorix.alledor.domain.model.Prediction

internal class PredictionDocumentParser(
    private val documentSnapshot: DocumentSnapshot,
    private val userId: String,
    private val predictionId: String,
    private val datasource: FirebaseDatasource,
) {
    fun parse(): Result<Prediction> {
        val prediction = try {
            val listing = documentSnapshot.toObject(FirebasePredictionListing::class.java)
            // A null listing returns a failure naming both ids; this return leaves the try block
            // without reaching the catch, so it is not reported.
            if (listing != null) listing.toPrediction()
            else return Result.failure(
                RuntimeException(
                    "user " +
                            "$userId Prediction id is empty $predictionId"
                )
            )
        } catch (e: Exception) {
            // Only exceptions thrown by toObject or toPrediction are reported here.
            datasource.eventLogger.reportError(e, "getPrediction")
            return Result.failure(e)
        }
        return Result.success(prediction)
    }
}
