/*
 * Works as a function value: each callable-function result it receives is wrapped in
 * Result.success and passed to resumeIfActive on the stored continuation.
 */
package com.telvorix.alledor.domain.use_case

import kotlinx.coroutines.CancellableContinuation
import com.google.firebase.functions.HttpsCallableResult

internal class FollowersTaskListener(
    private val continuation: CancellableContinuation<Result<HttpsCallableResult>>,
) : (HttpsCallableResult) -> Unit {
    override fun invoke(result: HttpsCallableResult) {
        continuation.resumeIfActive(Result.success(result))
    }
}
