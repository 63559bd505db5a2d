// Part of the stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore), which
// Maven Central does not serve: references, queries and their results over the in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class DocumentReference internal constructor(
    internal val firestore: FirebaseFirestore,
    val path: String,
) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(firestore, "$path/${collectionPath.trim('/')}")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    fun set(data: Any): Task<Void> = firestore.write(path, FirestoreValues.encode(data) as Map<String, Any?>, merge = false)

    /**
     * A map nested in the data replaces the stored map whole, unlike Firestore, whose merging set
     * merges nested maps field by field.
     */
    fun set(data: Any, options: SetOptions): Task<Void> =
        firestore.write(path, fieldsOf(data), merge = options.merge)

    fun update(data: Map<String, Any?>): Task<Void> = firestore.update(path, data)

    fun update(field: String, value: Any?): Task<Void> = firestore.update(path, mapOf(field to value))

    fun delete(): Task<Void> = firestore.write(path, null, merge = false)

    fun addSnapshotListener(
        executor: Executor,
        metadataChanges: MetadataChanges,
        listener: EventListener<DocumentSnapshot>,
    ): ListenerRegistration {
        var last: Map<String, Any?>? = null
        var first = true
        return firestore.listen {
            val snapshot = snapshot()
            if (first || snapshot.data != last) {
                first = false
                last = snapshot.data
                executor.execute { listener.onEvent(snapshot, null) }
            }
        }
    }

    internal fun snapshot() = DocumentSnapshot(this, firestore.read(path))

    // Plain maps keep sentinels such as FieldValue.serverTimestamp() for the store to resolve.
    @Suppress("UNCHECKED_CAST")
    private fun fieldsOf(data: Any): Map<String, Any?> =
        if (data is Map<*, *>) data as Map<String, Any?> else FirestoreValues.encode(data) as Map<String, Any?>

    override fun equals(other: Any?) = other is DocumentReference && other.path == path
    override fun hashCode() = path.hashCode()
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val orders: List<String> = emptyList(),
    private val limitCount: Long? = null,
    private val startAfterValues: List<Any?>? = null,
    private val descending: Set<String> = emptySet(),
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun copy(
        filters: List<(Map<String, Any?>) -> Boolean> = this.filters,
        orders: List<String> = this.orders,
        limitCount: Long? = this.limitCount,
        startAfterValues: List<Any?>? = this.startAfterValues,
        descending: Set<String> = this.descending,
    ) = Query(firestore, collectionPath, filters, orders, limitCount, startAfterValues, descending)

    /** Ascending; like Firestore, ordering by a field leaves out the documents that lack it. */
    fun orderBy(field: String): Query = copy(
        filters = filters + { data -> FirestoreValues.field(data, field) != null },
        orders = orders + field,
    )

    fun orderBy(field: String, direction: Direction): Query = orderBy(field).let {
        if (direction == Direction.DESCENDING) it.copy(descending = it.descending + field) else it
    }

    /**
     * A limit of zero gives an empty result here, unlike Firestore, which throws
     * IllegalArgumentException for a limit that is not positive.
     */
    fun limit(limit: Long): Query = copy(limitCount = limit)

    fun startAfter(vararg fieldValues: Any?): Query =
        copy(startAfterValues = fieldValues.map { FirestoreValues.encode(it) })

    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(run(), emptyList()))

    fun count(): AggregateQuery = AggregateQuery(this)

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        var previous: List<DocumentSnapshot>? = null
        return firestore.listen {
            val current = run()
            val before = previous
            if (before == null || before.map { it.id to it.data } != current.map { it.id to it.data }) {
                previous = current
                listener.onEvent(QuerySnapshot(current, changes(before ?: emptyList(), current)), null)
            }
        }
    }

    private fun changes(before: List<DocumentSnapshot>, after: List<DocumentSnapshot>): List<DocumentChange> {
        val result = ArrayList<DocumentChange>()
        val old = before.associateBy { it.id }
        val new = after.associateBy { it.id }
        for (doc in before) if (doc.id !in new) result.add(DocumentChange(DocumentChange.Type.REMOVED, doc))
        for (doc in after) {
            val was = old[doc.id]
            if (was == null) result.add(DocumentChange(DocumentChange.Type.ADDED, doc))
            else if (was.data != doc.data) result.add(DocumentChange(DocumentChange.Type.MODIFIED, doc))
        }
        return result
    }

    internal fun run(): List<DocumentSnapshot> {
        var docs = firestore.childrenOf(collectionPath).filter { (_, data) -> filters.all { it(data) } }
        val comparator = Comparator<Pair<String, Map<String, Any?>>> { a, b ->
            for (field in orders) {
                val c = FirestoreValues.compare(FirestoreValues.field(a.second, field), FirestoreValues.field(b.second, field))
                if (c != 0) return@Comparator if (field in descending) -c else c
            }
            a.first.compareTo(b.first)
        }
        docs = docs.sortedWith(comparator)
        val cursor = startAfterValues
        if (cursor != null) {
            docs = docs.filter { (_, data) ->
                var after = false
                // Cursor values past the number of orderBy fields are dropped here, so with no
                // orderBy every document is left out, unlike Firestore, which throws
                // IllegalArgumentException when given more cursor values than orderBy clauses.
                for ((i, field) in orders.withIndex()) {
                    if (i >= cursor.size) break
                    val c = FirestoreValues.compare(FirestoreValues.field(data, field), cursor[i])
                    if (c != 0) { after = if (field in descending) c < 0 else c > 0; break }
                }
                after
            }
        }
        limitCount?.let { docs = docs.take(it.toInt()) }
        return docs.map { (path, data) -> DocumentSnapshot(DocumentReference(firestore, path), data) }
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, val path: String) :
    Query(firestore, path) {

    val id: String get() = path.substringAfterLast('/')

    fun document(documentPath: String): DocumentReference =
        DocumentReference(firestore, "$path/${documentPath.trim('/')}")
}

class AggregateQuery internal constructor(private val query: Query) {
    fun get(source: AggregateSource): Task<AggregateQuerySnapshot> =
        Tasks.forResult(AggregateQuerySnapshot(query.run().size.toLong()))
}

class AggregateQuerySnapshot internal constructor(val count: Long)

enum class AggregateSource { SERVER }

enum class MetadataChanges { EXCLUDE }

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}
