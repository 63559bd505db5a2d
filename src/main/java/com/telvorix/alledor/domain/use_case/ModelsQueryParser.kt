/*
 * Converts every document of a query snapshot into FirebaseModelDto objects and returns them as a
 * Result.
 */
package com.telvorix.alledor.domain.use_case

import com.google.firebase.firestore.QuerySnapshot
import com.telvorix.alledor.domain.model.FirebaseModelDto

internal class ModelsQueryParser(
    private val querySnapshot: QuerySnapshot,
    private val datasource: FirebaseDatasource,
) {
    fun parse(): Result<List<FirebaseModelDto>> {
        val models = try {
            querySnapshot.toObjects(FirebaseModelDto::class.java)
        } catch (e: Exception) {
            // A conversion exception is reported under the tag getModels and returned as a failure
            // rather than thrown.
            datasource.eventLogger.reportError(e, "getModels")
            return Result.failure(e)
        }
        return Result.success(models)
    }
}
