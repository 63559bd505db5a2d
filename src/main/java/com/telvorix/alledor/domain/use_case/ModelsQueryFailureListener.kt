/*
 * Completes the waiting query coroutine with failure: the exception given to onFailure is wrapped
 * in Result.failure and passed straight to resumeWith, not through resumeIfActive.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.firestore.QuerySnapshot
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class ModelsQueryFailureListener(
    private val continuation: CancellableContinuation<Result<QuerySnapshot?>>,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWith(Result.failure(exception))
    }
}
