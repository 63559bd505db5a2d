/*
 * Converts an uploads query snapshot into one page of UploadData and resumes the waiting coroutine
 * with it, or with a failure if conversion throws.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.firestore.QuerySnapshot
import com.telvorix.alledor.domain.model.FirebaseImageUploadDto
import kotlinx.coroutines.CancellableContinuation

internal class UploadsQueryHandler(
    private val limit: Int,
    private val continuation: CancellableContinuation<Result<UploadData?>>,
) : (QuerySnapshot) -> Unit {
    override fun invoke(querySnapshot: QuerySnapshot) {
        try {
            // mapNotNull drops documents that convert to null, so feed can be shorter than
            // documents.
            val feed = querySnapshot.documents.mapNotNull { doc ->
                doc.toObject(FirebaseImageUploadDto::class.java)
            }
            // Only a full page yields a cursor for the next one
            val last =
                if (querySnapshot.documents.size == limit) feed.lastOrNull()?.createdAt
                else null
            // The third argument is true only when a cursor exists: with limit 20, 20 documents
            // give the last item's createdAt and true, while 13 give null and false.
            continuation.resumeIfActive(
                Result.success(
                    UploadData(
                        feed,
                        last,
                        last != null
                    )
                )
            )
        } catch (e: Exception) {
            continuation.resumeWith(Result.failure(e))
        }
    }
}
