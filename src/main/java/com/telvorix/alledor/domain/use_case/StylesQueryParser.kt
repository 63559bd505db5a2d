/*
 * Produces the style templates from the snapshot held as I_2: the result of calling e with
 * FirebaseStyleTemplateDto is converted by toStyleTemplates.
 */
package com.telvorix.alledor.domain.use_case

import I7.I_2
import com.telvorix.alledor.domain.model.FirebaseStyleTemplateDto
import com.telvorix.alledor.domain.model.toStyleTemplates

internal class StylesQueryParser(
    private val querySnapshot: I_2,
    private val datasource: FirebaseDatasource,
) {
    fun parse(): Result<List<StyleTemplate>> {
        val styles = try {
            querySnapshot.e(FirebaseStyleTemplateDto::class.java).toStyleTemplates()
        } catch (e: Exception) {
            // Any exception thrown during that conversion is reported under the tag getStyles and
            // returned as a failure.
            datasource.eventLogger.reportError(e, "getStyles")
            return Result.failure(e)
        }
        return Result.success(styles)
    }
}
