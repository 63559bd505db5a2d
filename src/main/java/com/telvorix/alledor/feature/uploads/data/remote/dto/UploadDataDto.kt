package com.telvorix.alledor.feature.uploads.data.remote.dto

import S6.m_2
import com.telvorix.alledor.domain.model.FirebaseImageUploadDto

/**
 * A null next cursor means the remote source has no further pages.
 */
data class UploadDataDto(val uploads: List<FirebaseImageUploadDto>, val next: m_2?) {
    fun hasMoreData() = next != null
}
