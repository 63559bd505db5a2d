package com.telvorix.alledor.domain.use_case

import kotlinx.coroutines.CancellableContinuation
import S7.o_2

/**
 * Success-only bridge for a callback into the waiting coroutine.
 */
internal class FollowingTaskListener(
    private val continuation: CancellableContinuation<Result<o_2>>,
) : (o_2) -> Unit {
    override fun invoke(result: o_2) {
        // Resumes only while the continuation is still active.
        continuation.resumeIfActive(Result.success(result))
    }
}
