package com.telvorix.alledor.domain.use_case

import kotlinx.coroutines.CancellableContinuation
import S7.o_2

/**
 * Bridges a callback that only reports success into a suspended call; it never resumes with a
 * failure.
 */
internal class FollowStatsTaskListener(
    private val continuation: CancellableContinuation<Result<o_2>>,
) : (o_2) -> Unit {
    override fun invoke(result: o_2) {
        // resumeIfActive skips the resume once the coroutine is cancelled or already resumed, so a
        // late callback is dropped.
        continuation.resumeIfActive(Result.success(result))
    }
}
