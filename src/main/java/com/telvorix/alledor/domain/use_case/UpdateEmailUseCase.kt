/*
 * Updates a user's email through the remote data source on the app dispatcher and folds the Result
 * into an UpdateEmailResult, so a failed call becomes UpdateEmailResult.Error and is not rethrown.
 */
package com.telvorix.alledor.domain.use_case

import app.core.AppCoroutineDefaults
import com.telvorix.alledor.domain.model.UpdateEmailResult
import kotlinx.coroutines.withContext

class UpdateEmailUseCase(private val dataSource: FirebaseDatasource) {
    suspend fun updateEmail(userId: String, email: String): UpdateEmailResult {
        return withContext(AppCoroutineDefaults.dispatcher) {
            val result = dataSource.updateEmail(userId, email)
            result.fold(
                {
                    val uiModel = it.toUpdateEmailResult()
                    uiModel
                },
                {
                    // A failure whose exception has a null message becomes Error("Unknown error").
                    UpdateEmailResult.Error(it.message ?: "Unknown error")
                }
            )
        }
    }
}
