/*
 * Loads two lists of NegativePromptSuggestion from Firestore, one from the
 * public/negative_embeddings subcollection and one from public/negative_prompts. Each call blocks
 * on Tasks.await and maps every document to NegativePromptSuggestion, so neither may run on the
 * main thread, where Tasks.await throws.
 */
package com.telvorix.alledor.domain.use_case

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.telvorix.alledor.domain.model.NegativePromptSuggestion

class FirebaseNegativeSuggestionData(private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()) {

    fun getNegativeEmbeddingSuggestions(): List<NegativePromptSuggestion> {
        val query = firestore.collection("public").document("negative_embeddings")
            .collection("negative_embeddings")
        // No logger here: any exception, including a failed query, silently returns an empty list.
        val snapshot = try {
            Tasks.await(query.get())
        } catch (e: Exception) {
            return listOf()
        }
        return snapshot.toObjects(NegativePromptSuggestion::class.java)
    }

    /**
     * Same pattern as the embeddings query, reading the negative_prompts subcollection under the
     * negative_prompts document; failures also return an empty list without being reported.
     */
    fun getNegativePromptSuggestions(): List<NegativePromptSuggestion> {
        val query = firestore.collection("public").document("negative_prompts")
            .collection("negative_prompts")
        val snapshot = try {
            Tasks.await(query.get())
        } catch (e: Exception) {
            return listOf()
        }
        return snapshot.toObjects(NegativePromptSuggestion::class.java)
    }
}
