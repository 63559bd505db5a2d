package com.telvorix.alledor.domain.use_case

import I7.m_2
import kotlinx.coroutines.CancellableContinuation

internal class PredictionDocumentListener(
    private val continuation: CancellableContinuation<Result<m_2?>>,
) : (m_2) -> Unit {
    /**
     * The snapshot is handed on as is; PredictionDocumentParser turns it into a Prediction.
     */
    override fun invoke(documentSnapshot: m_2) {
        continuation.resumeIfActive(Result.success(documentSnapshot))
    }
}
