/*
 * Completes the waiting styles query with failure by wrapping the exception passed to onFailure in
 * Result.failure and calling resumeWith directly.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.firestore.QuerySnapshot
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class StylesQueryFailureListener(
    private val continuation: CancellableContinuation<Result<QuerySnapshot?>>,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWith(Result.failure(exception))
    }
}
