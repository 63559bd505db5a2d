/*
 * Completes the waiting uploads request with failure by wrapping the exception from onFailure in
 * Result.failure and calling resumeWith.
 */
package com.telvorix.alledor.domain.use_case

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class UploadsFailureListener(
    private val continuation: CancellableContinuation<Result<UploadData?>>,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWith(Result.failure(exception))
    }
}
