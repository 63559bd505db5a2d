/*
 * Wraps the received document snapshot in Result.success and passes it to resumeIfActive on the
 * stored continuation.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.CancellableContinuation

internal class PredictionDocumentListener(
    private val continuation: CancellableContinuation<Result<DocumentSnapshot?>>,
) : (DocumentSnapshot) -> Unit {
    override fun invoke(documentSnapshot: DocumentSnapshot) {
        continuation.resumeIfActive(Result.success(documentSnapshot))
    }
}
