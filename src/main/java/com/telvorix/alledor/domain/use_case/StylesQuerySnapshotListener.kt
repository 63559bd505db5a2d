/*
 * Resumes the waiting coroutine with a successful Result carrying the received query snapshot,
 * passed through resumeIfActive.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CancellableContinuation

internal class StylesQuerySnapshotListener(
    private val continuation: CancellableContinuation<Result<QuerySnapshot?>>,
) : (QuerySnapshot) -> Unit {
    override fun invoke(querySnapshot: QuerySnapshot) {
        continuation.resumeIfActive(Result.success(querySnapshot))
    }
}
