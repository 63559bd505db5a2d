/*
 * Holds the result of fetching FirebaseAppRemoteData: either the loaded data or the Exception that
 * stopped it.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.FirebaseAppRemoteData

sealed class FirebaseAppRemoteDataResult {
    data class Success(val firebaseAppRemoteData: FirebaseAppRemoteData) : FirebaseAppRemoteDataResult()
    data class Error(val e: Exception) : FirebaseAppRemoteDataResult()
}
