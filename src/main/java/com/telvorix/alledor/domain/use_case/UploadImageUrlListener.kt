/*
 * Completes the upload chain. A resolved download Uri resumes the continuation through
 * resumeIfActive, and a failed lookup resumes it with the task's exception or a generic one.
 */
package com.telvorix.alledor.domain.use_case

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class UploadImageUrlListener(
    private val continuation: CancellableContinuation<Any?>
) : OnCompleteListener<Uri> {
    override fun onComplete(urlResult: Task<Uri>) {
        if (urlResult.isSuccessful) {
            // The continuation receives a Result wrapping the Uri, not the bare Uri.
            continuation.resumeIfActive(Result.success(urlResult.result))
        } else {
            continuation.resumeWithException(urlResult.exception ?: Exception("Unknown error"))
        }
    }

}
