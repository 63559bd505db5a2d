/*
 * Hands each value it receives to resumeIfActive on the held continuation, wrapped as a success
 * Result.
 */
package com.telvorix.alledor.domain.use_case

import kotlinx.coroutines.CancellableContinuation

private class UpdateEmailCallback(
    private val continuation: CancellableContinuation<Any?>
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        continuation.resumeIfActive(Result.success(result))
    }
}
