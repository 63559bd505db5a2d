package com.telvorix.alledor.domain.use_case

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resuming a continuation that was cancelled or already resumed would throw, so late callbacks are
 * dropped instead.
 */
inline fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) {
        resume(value)
    }
}
