/*
 * Handles the first step of an upload. On success it requests the storage reference's download URL
 * and passes the continuation to UploadImageUrlListener.
 */
package com.telvorix.alledor.domain.use_case

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

private class UploadImageCompleteListener(
    private val image: StorageReference,
    private val continuation: CancellableContinuation<Any?>
) : OnCompleteListener<Any?> {
    override fun onComplete(result: Task<Any?>) {
        if (result.isSuccessful) {
            image.downloadUrl.addOnCompleteListener(UploadImageUrlListener(continuation))
        } else {
            // A failed task without an exception still resumes with a generic error, so the caller
            // is not left suspended on this path.
            continuation.resumeWithException(result.exception ?: Exception("Unknown error"))
        }
    }
}
