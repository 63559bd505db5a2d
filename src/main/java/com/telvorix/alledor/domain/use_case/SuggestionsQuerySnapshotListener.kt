/*
 * Acts as a function value that wraps the received query snapshot in Result.success and resumes
 * the continuation through resumeIfActive.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CancellableContinuation

internal class SuggestionsQuerySnapshotListener(
    private val continuation: CancellableContinuation<Result<QuerySnapshot?>>,
) : (QuerySnapshot) -> Unit {
    override fun invoke(querySnapshot: QuerySnapshot) {
        continuation.resumeIfActive(Result.success(querySnapshot))
    }
}
