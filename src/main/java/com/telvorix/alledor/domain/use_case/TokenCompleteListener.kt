/*
 * Resumes a suspended token request when the Firebase messaging task finishes, turning the task's
 * outcome into a Result.
 */
package com.telvorix.alledor.domain.use_case

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

internal class TokenCompleteListener(
    private val continuation: CancellableContinuation<Result<String>>
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        // A failed task resumes with its own exception, or with a generic one when it carries
        // none.
        if (!task.isSuccessful) {
            resumeWithResult(
                Result.failure<String>(
                    task.exception
                        ?: Exception("FirebaseMessaging.getInstance().token failed")
                ),
                continuation
            )
            return
        }
        val token = task.result
        // A successful task with a null or empty token is still reported as a failure.
        if (!token.isNullOrEmpty()) {
            continuation.resumeIfActive(Result.success(token))
        } else {
            resumeWithResult(
                Result.failure<String>(Exception("FCM token is empty")),
                continuation
            )
        }
    }
}
