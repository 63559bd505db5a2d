package com.telvorix.alledor.domain.use_case

import I7.I_2
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class SuggestionsQueryFailureListener(
    private val continuation: CancellableContinuation<Result<I_2?>>,
) : OnFailureListener {
    /**
     * Resumes even if the continuation is no longer active.
     */
    override fun onFailure(exception: Exception) {
        continuation.resumeWith(Result.failure(exception))
    }
}
