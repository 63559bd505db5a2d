/*
 * Reads every document in Firestore's public/models/models collection and maps each one to Model,
 * blocking the calling thread until the query finishes.
 */
package com.telvorix.alledor.domain.use_case

import bb.a_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.telvorix.alledor.domain.model.Model
import viewmodel.EventLogger

class FireBaseModelsData(
    private val firestore: FirebaseFirestore = a_2.a(),
    private val logger: EventLogger = FireBaseAnalyticsUseCase()
) {

    fun getModels(): List<Model> {
        val query = firestore.collection("public")
            .document("models").collection("models")

        // Tasks.await blocks and throws on failure, and on the main thread; any exception is
        // reported to the logger and gives an empty list, indistinguishable from an empty
        // collection.
        val snapshot = try {
            Tasks.await(query.get())
        } catch (e: Exception) {
            logger.reportError(e)
            return listOf()
        }
        return snapshot.toObjects(Model::class.java)
    }
}
