/*
 * Reads every document under Firestore public/suggestions/suggestions as a Suggestion; if the
 * blocking query fails for any reason, the result is an empty list.
 */
package com.telvorix.alledor.domain.use_case

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.telvorix.alledor.domain.model.Suggestion

class FireStoreSuggestionData(private val firestore: FirebaseFirestore = Firebase.firestore) {

    // Blocks the calling thread until the query completes.
    fun getSuggestions(): List<Suggestion> {
        val query = firestore
            .collection("public")
            .document("suggestions")
            .collection("suggestions")
        val snapshot = try {
            // Calling this on the main thread makes Tasks.await throw, and the catch below also
            // turns that into an empty result.
            Tasks.await(query.get())
        } catch (e: Exception) {
            return emptyList()
        }
        return snapshot.toObjects(Suggestion::class.java)
    }
}
