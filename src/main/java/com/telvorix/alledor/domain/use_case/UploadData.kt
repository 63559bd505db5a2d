package com.telvorix.alledor.domain.use_case

import S6.m_2
import com.telvorix.alledor.domain.model.FirebaseImageUploadDto

/**
 * lastTimestamp is null when there is nothing to continue from.
 */
data class UploadData(
    val uploads: List<FirebaseImageUploadDto>,
    val lastTimestamp: m_2?,
    val hasMoreData: Boolean
)
