package com.telvorix.alledor.domain.use_case

import I7.I_2
import kotlinx.coroutines.CancellableContinuation

internal class SuggestionsQuerySnapshotListener(
    private val continuation: CancellableContinuation<Result<I_2?>>,
) : (I_2) -> Unit {
    /**
     * Raw snapshot passthrough; SuggestionsQueryParser does the parsing.
     */
    override fun invoke(querySnapshot: I_2) {
        continuation.resumeIfActive(Result.success(querySnapshot))
    }
}
