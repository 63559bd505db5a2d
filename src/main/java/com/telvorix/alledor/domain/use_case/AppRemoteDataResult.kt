/*
 * Reports a remote app data load either as the data with its update time, or as the exception
 * raised.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.AppRemoteData

sealed class AppRemoteDataResult {
    data class Success(val appRemoteData: AppRemoteData, val lastUpdated: Long) :
        AppRemoteDataResult()

    data class Error(val e: Exception) : AppRemoteDataResult()
}
