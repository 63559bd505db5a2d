/*
 * Streams one prediction document from Firestore into a producer flow as Result values. It first
 * detaches any listener the data source still holds. It then registers a new one on
 * users/{userId}/predictions/{predictionId}, which runs on the main thread and skips metadata-only
 * changes. It suspends until the collector cancels. The data source keeps a single registration in
 * latestPrediction, so each call replaces the previous one.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.firestore.MetadataChanges
import com.google.android.gms.tasks.TaskExecutors
import com.telvorix.alledor.domain.model.FirebasePredictionListing
import com.telvorix.alledor.domain.model.Prediction
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Result<Prediction>>.observePredictionFlow(
    dataSource: FirebaseDatasource,
    userId: String,
    predictionId: String
) {
    // A second call on the same data source detaches the earlier call's listener, so the earlier
    // flow stops receiving updates.
    dataSource.latestPrediction?.remove()
    dataSource.latestPrediction = dataSource.firestore.collection("users").document(userId)
        .collection("predictions").document(predictionId)
        .addSnapshotListener(
            TaskExecutors.MAIN_THREAD,
            MetadataChanges.EXCLUDE
        ) { snapshot, error ->
            try {
                // A document that does not map is dropped silently; a listener error is
                // sent downstream as a failure result.
                if (error != null) {
                    trySend(Result.failure(error))
                }
                if (snapshot != null) {
                    val prediction = snapshot.toObject(FirebasePredictionListing::class.java)
                    if (prediction != null) {
                        // A mapped document with an empty id is reported as a failure carrying the
                        // user id and the mapped object, not turned into a Prediction.
                        if (prediction.id.isNotEmpty()) {
                            // trySend does not suspend inside the listener; if the channel cannot
                            // take the value it is not delivered.
                            trySend(Result.success(prediction.toPrediction()))
                        } else {
                            trySend(
                                Result.failure(
                                    RuntimeException(
                                        "user ${userId} Prediction id is empty ${prediction}"
                                    )
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions from mapping, such as from toObject or toPrediction, become failure
                // results instead of escaping the listener callback.
                trySend(Result.failure(e))
            }
        }
    // Keeps the producer open until the collector cancels or the channel closes, then runs
    // cancelObservePrediction on the data source.
    awaitClose {
        dataSource.cancelObservePrediction()
    }
}
