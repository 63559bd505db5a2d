package com.telvorix.alledor.domain.use_case

import I7.I_2
import kotlinx.coroutines.CancellableContinuation

internal class StylesQuerySnapshotListener(
    private val continuation: CancellableContinuation<Result<I_2?>>,
) : (I_2) -> Unit {
    /**
     * Passes the raw snapshot on; StylesQueryParser converts it.
     */
    override fun invoke(querySnapshot: I_2) {
        continuation.resumeIfActive(Result.success(querySnapshot))
    }
}
