/*
 * Bridges a Play Services Task to a coroutine: a successful task is itself resumed as success via
 * resumeIfActive.
 */
package com.telvorix.alledor.domain.use_case

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

internal class StreamFeedTaskListener<TResult>(
    private val continuation: CancellableContinuation<Result<Task<TResult>?>>,
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            continuation.resumeIfActive(Result.success(task))
        } else {
            // An unsuccessful task resumes with its own exception, or with a generic Unknown error
            // exception when the task carries none.
            continuation.resumeWith(Result.failure(task.exception ?: Exception("Unknown error")))
        }
    }
}
