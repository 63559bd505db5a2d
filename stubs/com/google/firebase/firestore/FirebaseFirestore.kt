// Stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore), which Maven
// Central does not serve: documents are kept in memory on this machine, and gets, queries and
// snapshot listeners are answered from what was written.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestore private constructor() {

    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    // path of each document -> its fields
    internal val documents = LinkedHashMap<String, MutableMap<String, Any?>>()
    private val listeners = ArrayList<() -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Any path is accepted here, unlike Firestore, which throws IllegalArgumentException when a
     * collection path has an even number of segments.
     */
    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(this, collectionPath.trim('/'))

    internal fun document(documentPath: String): DocumentReference =
        DocumentReference(this, documentPath.trim('/'))

    internal fun read(path: String): Map<String, Any?>? = synchronized(documents) {
        documents[path]?.let { LinkedHashMap(it) }
    }

    internal fun childrenOf(collectionPath: String): List<Pair<String, Map<String, Any?>>> =
        synchronized(documents) {
            documents.entries
                .filter { it.key.substringBeforeLast('/') == collectionPath }
                .map { it.key to LinkedHashMap(it.value) }
        }

    internal fun write(path: String, fields: Map<String, Any?>?, merge: Boolean): Task<Void> {
        synchronized(documents) {
            if (fields == null) {
                documents.remove(path)
            } else {
                val target = if (merge) documents.getOrPut(path) { LinkedHashMap() } else LinkedHashMap()
                for ((key, value) in fields) FirestoreValues.apply(target, key, value)
                documents[path] = target
            }
        }
        notifyListeners()
        // The task is already complete when returned, unlike Firestore, whose write task completes
        // only once the server acknowledges the write.
        return Tasks.forResult(null)
    }

    internal fun update(path: String, fields: Map<String, Any?>): Task<Void> {
        if (read(path) == null) {
            return Tasks.forException(
                FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
            )
        }
        return write(path, fields, merge = true)
    }

    internal fun listen(onChange: () -> Unit): ListenerRegistration {
        synchronized(listeners) { listeners.add(onChange) }
        mainHandler.post(onChange)
        return ListenerRegistration { synchronized(listeners) { listeners.remove(onChange) } }
    }

    private fun notifyListeners() {
        val current = synchronized(listeners) { listeners.toList() }
        for (listener in current) mainHandler.post(listener)
    }

    companion object {
        // the back end's trigger (com.google.firebase.functions.LocalBackEnd) watches every write
        private val shared by lazy { FirebaseFirestore().also { com.google.firebase.functions.LocalBackEnd.attach(it) } }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}
