/*
 * Resumes a suspended continuation with Result.failure holding the task's exception, through
 * resumeIfActive.
 */
package app.core

import com.google.android.gms.tasks.OnFailureListener
import com.telvorix.alledor.domain.use_case.resumeIfActive
import kotlinx.coroutines.CancellableContinuation

internal class ResumeOnFailureListener(
    private val continuation: CancellableContinuation<Result<Any?>>,
    private val kind: Int
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Every kind value resumes with the same failure result.
        when (kind) {
            0 -> continuation.resumeIfActive(Result.failure(e))
            else -> continuation.resumeIfActive(Result.failure(e))
        }
    }
}
