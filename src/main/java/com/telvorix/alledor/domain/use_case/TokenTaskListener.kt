package com.telvorix.alledor.domain.use_case

import kotlinx.coroutines.CancellableContinuation
import S7.o_2

internal class TokenTaskListener(
    private val continuation: CancellableContinuation<Result<o_2>>,
) : (o_2) -> Unit {
    override fun invoke(result: o_2) {
        // Ignored if the coroutine has already been cancelled or resumed.
        continuation.resumeIfActive(Result.success(result))
    }
}
