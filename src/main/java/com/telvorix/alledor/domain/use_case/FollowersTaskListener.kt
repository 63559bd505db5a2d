package com.telvorix.alledor.domain.use_case

import kotlinx.coroutines.CancellableContinuation
import S7.o_2

/**
 * Success-only callback bridge; any failure has to reach the continuation through some other path.
 */
internal class FollowersTaskListener(
    private val continuation: CancellableContinuation<Result<o_2>>,
) : (o_2) -> Unit {
    override fun invoke(result: o_2) {
        // A late callback after cancellation is ignored instead of resuming twice.
        continuation.resumeIfActive(Result.success(result))
    }
}
