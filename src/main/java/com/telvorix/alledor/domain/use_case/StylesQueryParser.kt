package com.telvorix.alledor.domain.use_case

import com.google.firebase.firestore.QuerySnapshot
import com.telvorix.alledor.domain.model.FirebaseStyleTemplateDto
import com.telvorix.alledor.domain.model.toStyleTemplates

internal class StylesQueryParser(
    private val querySnapshot: QuerySnapshot,
    private val datasource: FirebaseDatasource,
) {
    fun parse(): Result<List<StyleTemplate>> {
        val styles = try {
            // Mapping to style templates happens inside the try, so its exceptions are also
            // reported as "getStyles".
            querySnapshot.toObjects(FirebaseStyleTemplateDto::class.java).toStyleTemplates()
        } catch (e: Exception) {
            datasource.eventLogger.reportError(e, "getStyles")
            return Result.failure(e)
        }
        return Result.success(styles)
    }
}
