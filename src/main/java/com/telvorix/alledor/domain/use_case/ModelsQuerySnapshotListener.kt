/*
 * Resumes the waiting coroutine with a successful Result holding the received query snapshot,
 * handed over through resumeIfActive.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CancellableContinuation

internal class ModelsQuerySnapshotListener(
    private val continuation: CancellableContinuation<Result<QuerySnapshot?>>,
) : (QuerySnapshot) -> Unit {
    override fun invoke(querySnapshot: QuerySnapshot) {
        continuation.resumeIfActive(Result.success(querySnapshot))
    }
}
