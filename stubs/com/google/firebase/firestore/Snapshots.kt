// Part of the stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore), which
// Maven Central does not serve: snapshots of documents held in memory.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

open class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    val data: Map<String, Any?>?,
) {
    val id: String get() = reference.id

    fun exists(): Boolean = data != null

    open fun <T> toObject(valueType: Class<T>): T? = data?.let { FirestoreValues.decode(it, valueType) }
}

/** A snapshot of a document that a query returned: it exists, so its object is never null. */
class QueryDocumentSnapshot internal constructor(snapshot: DocumentSnapshot) :
    DocumentSnapshot(snapshot.reference, snapshot.data) {
    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class QuerySnapshot internal constructor(
    val documents: List<DocumentSnapshot>,
    val documentChanges: List<DocumentChange>,
) {
    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { it.toObject(clazz)!! }
}

class DocumentChange internal constructor(val type: Type, snapshot: DocumentSnapshot) {
    val document = QueryDocumentSnapshot(snapshot)

    enum class Type { ADDED, MODIFIED, REMOVED }
}

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {
    /**
     * Only NOT_FOUND exists here; the real enum also has OK, ABORTED, PERMISSION_DENIED and the
     * other status codes.
     */
    enum class Code { NOT_FOUND }
}
