/*
 * Reads every document in Firestore's public/keywords/all subcollection and maps each one to a
 * KeywordsDto, blocking the calling thread until the query finishes.
 */
package com.telvorix.alledor.feature.keywords.data.repository

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.telvorix.alledor.feature.keywords.data.remote.KeywordsApi
import com.telvorix.alledor.feature.keywords.data.remote.dto.KeywordsDto

class KeywordsApiImpl : KeywordsApi {
    private val firestore = Firebase.firestore
    override fun getKeywords(): List<KeywordsDto> {
        val task = firestore.collection("public").document("keywords").collection("all").get()
        val snapshot = try {
            // Tasks.await blocks and throws if called on the main thread, so callers must run this
            // on a background thread such as Dispatchers.IO.
            Tasks.await(task)
        } catch (e: Exception) {
            // Any failure, such as a network error, yields an empty list instead of an exception.
            return emptyList()
        }
        return snapshot.toObjects(KeywordsDto::class.java)
    }
}
