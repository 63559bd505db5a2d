package com.telvorix.alledor.domain.use_case

import I7.I_2
import kotlinx.coroutines.CancellableContinuation

internal class ModelsQuerySnapshotListener(
    private val continuation: CancellableContinuation<Result<I_2?>>,
) : (I_2) -> Unit {
    /**
     * Passes the snapshot through unparsed; ModelsQueryParser does the conversion.
     */
    override fun invoke(querySnapshot: I_2) {
        continuation.resumeIfActive(Result.success(querySnapshot))
    }
}
