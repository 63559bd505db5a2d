package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.AppRemoteData

/**
 * All defaults are zero or empty, so a fresh entity carries lastUpdated 0.
 */
data class AppRemoteDataEntity(
    val primary_key: Int = 0,
    val appRemoteData: AppRemoteData = AppRemoteData(),
    val lastUpdated: Long = 0L
) {

    fun toAppRemoteData(): AppRemoteData {
        return appRemoteData
    }
}
