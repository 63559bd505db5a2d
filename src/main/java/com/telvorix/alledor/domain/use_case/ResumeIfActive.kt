/*
 * Resumes a cancellable continuation only while it is active. A result that arrives after
 * cancellation or completion is dropped.
 */
package com.telvorix.alledor.domain.use_case

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

inline fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) {
        resume(value)
    }
}

/**
 * The same as continuation.resumeIfActive(result), with the result first.
 */
fun <T> resumeWithResult(result: T, continuation: CancellableContinuation<T>) {
    continuation.resumeIfActive(result)
}
