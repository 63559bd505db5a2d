package com.telvorix.alledor.domain.use_case

import kotlinx.coroutines.CancellableContinuation
import S7.o_2

/**
 * Success-only bridge; this listener never produces a failed Result.
 */
internal class LoginTokenCallableListener(
    private val continuation: CancellableContinuation<Result<o_2>>,
) : (o_2) -> Unit {
    override fun invoke(result: o_2) {
        // Dropped silently if the waiting coroutine was cancelled first.
        continuation.resumeIfActive(Result.success(result))
    }
}
