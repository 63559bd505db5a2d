package com.telvorix.alledor.domain.use_case

import I7.I_2
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class StylesQueryFailureListener(
    private val continuation: CancellableContinuation<Result<I_2?>>,
) : OnFailureListener {
    /**
     * Resumes unconditionally, unlike the success listener's resumeIfActive.
     */
    override fun onFailure(exception: Exception) {
        continuation.resumeWith(Result.failure(exception))
    }
}
