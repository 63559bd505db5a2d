package com.telvorix.alledor.domain.use_case

import I7.I_2
import com.telvorix.alledor.domain.model.FirebaseImageUploadDto
import E9.r_2
import kotlinx.coroutines.CancellableContinuation

internal class UploadsQueryHandler(
    private val limit: Int,
    private val continuation: CancellableContinuation<Result<UploadData?>>,
) : (I_2) -> Unit {
    override fun invoke(querySnapshot: I_2) {
        try {
            // Documents that convert to null are dropped, so feed can be shorter than the raw
            // document count.
            val feed = querySnapshot.c().mapNotNull { doc ->
                doc.b(FirebaseImageUploadDto::class.java)
            }
            // Only a full page yields a cursor for the next one
            val last =
                if (querySnapshot.c().size == limit) (r_2.A0(feed) as FirebaseImageUploadDto?)?.createdAt
                else null
            // The third field, whether more pages exist, is true exactly when a cursor was found.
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
            // A failure while converting results resumes the continuation with that exception.
            continuation.resumeWith(Result.failure(e))
        }
    }
}
