/*
 * Reads every document in Firestore's public/faq/faq collection and maps each one to FAQ, blocking
 * the calling thread until the query finishes.
 */
package com.telvorix.alledor.domain.use_case

import bb.a_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.telvorix.alledor.ui.FAQ
import viewmodel.EventLogger

class FirebaseFAQData(
    private val firestore: FirebaseFirestore = a_2.a(),
    private val eventLogger: EventLogger = FireBaseAnalyticsUseCase()
) {
    fun getFAQs(): List<FAQ> {
        val query = firestore
            .collection("public")
            .document("faq")
            .collection("faq")
        // Tasks.await blocks and throws on failure, and on the main thread; any exception is
        // reported to eventLogger and gives an empty list, indistinguishable from an empty
        // collection.
        val snapshot = try {
            Tasks.await(query.get())
        } catch (e: Exception) {
            eventLogger.reportError(e)
            return listOf()
        }
        return snapshot.toObjects(FAQ::class.java)
    }
}
