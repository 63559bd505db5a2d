/*
 * Takes one callable-function result as a function argument, wraps it in Result.success and
 * resumes the stored continuation through resumeIfActive.
 */
package com.telvorix.alledor.domain.use_case

import kotlinx.coroutines.CancellableContinuation
import com.google.firebase.functions.HttpsCallableResult

internal class LoginTokenCallableListener(
    private val continuation: CancellableContinuation<Result<HttpsCallableResult>>,
) : (HttpsCallableResult) -> Unit {
    override fun invoke(result: HttpsCallableResult) {
        continuation.resumeIfActive(Result.success(result))
    }
}
