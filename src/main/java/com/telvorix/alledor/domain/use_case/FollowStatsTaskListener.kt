/*
 * Acts as a one-argument function that wraps a successful callable-function result in
 * Result.success and hands it to the held continuation through resumeIfActive.
 */
package com.telvorix.alledor.domain.use_case

import kotlinx.coroutines.CancellableContinuation
import com.google.firebase.functions.HttpsCallableResult

internal class FollowStatsTaskListener(
    private val continuation: CancellableContinuation<Result<HttpsCallableResult>>,
) : (HttpsCallableResult) -> Unit {
    override fun invoke(result: HttpsCallableResult) {
        continuation.resumeIfActive(Result.success(result))
    }
}
