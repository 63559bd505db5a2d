/*
 * One page of uploads plus the cursor for the next page; a null next means this is the last page.
 */
package com.telvorix.alledor.feature.uploads.data.remote.dto

import com.google.firebase.Timestamp
import com.telvorix.alledor.domain.model.FirebaseImageUploadDto

data class UploadDataDto(val uploads: List<FirebaseImageUploadDto>, val next: Timestamp?) {
    fun hasMoreData() = next != null
}
