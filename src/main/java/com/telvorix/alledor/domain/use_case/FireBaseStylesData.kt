/*
 * Reads every document under Firestore public/styles/styles as a StyleTemplate, or returns an
 * empty list if the query fails.
 */
package com.telvorix.alledor.domain.use_case

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.telvorix.alledor.domain.model.StyleTemplate

class FireBaseStylesData(private val firestore: FirebaseFirestore = Firebase.firestore) {

    // Blocks the calling thread until the query completes.
    fun getStyles(): List<StyleTemplate> {
        val query = firestore.collection("public").document("styles").collection("styles")
        val snapshot = try {
            Tasks.await(query.get())
        } catch (e: Exception) {
            // Tasks.await throws when called on the main thread, and also when the task fails or
            // the wait is interrupted; each case lands here, so an error looks like an empty
            // collection.
            return emptyList()
        }
        return snapshot.toObjects(StyleTemplate::class.java)
    }
}
