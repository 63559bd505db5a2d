/*
 * Holds one page of image uploads, a nullable last timestamp, and a flag for whether more data
 * exists.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.Timestamp
import com.telvorix.alledor.domain.model.FirebaseImageUploadDto

data class UploadData(
    val uploads: List<FirebaseImageUploadDto>,
    val lastTimestamp: Timestamp?,
    val hasMoreData: Boolean
)
