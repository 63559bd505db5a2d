/*
 * Forwards a successful callable-function result to the waiting coroutine by wrapping it in
 * Result.success and calling resumeIfActive on the continuation.
 */
package com.telvorix.alledor.domain.use_case

import kotlinx.coroutines.CancellableContinuation
import com.google.firebase.functions.HttpsCallableResult

internal class FollowingTaskListener(
    private val continuation: CancellableContinuation<Result<HttpsCallableResult>>,
) : (HttpsCallableResult) -> Unit {
    override fun invoke(result: HttpsCallableResult) {
        continuation.resumeIfActive(Result.success(result))
    }
}
