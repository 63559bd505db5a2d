/*
 * Forwards each callable-function result it receives to the continuation as Result.success, using
 * resumeIfActive.
 */
package com.telvorix.alledor.domain.use_case

import kotlinx.coroutines.CancellableContinuation
import com.google.firebase.functions.HttpsCallableResult

internal class TokenTaskListener(
    private val continuation: CancellableContinuation<Result<HttpsCallableResult>>,
) : (HttpsCallableResult) -> Unit {
    override fun invoke(result: HttpsCallableResult) {
        continuation.resumeIfActive(Result.success(result))
    }
}
