/*
 * Ends the waiting suggestions query with failure: the exception given to onFailure is wrapped in
 * Result.failure and handed to resumeWith.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.firestore.QuerySnapshot
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class SuggestionsQueryFailureListener(
    private val continuation: CancellableContinuation<Result<QuerySnapshot?>>,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWith(Result.failure(exception))
    }
}
