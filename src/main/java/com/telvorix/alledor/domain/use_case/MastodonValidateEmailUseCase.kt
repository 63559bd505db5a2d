/*
 * Validates an email token through the data source on the IO dispatcher and maps the returned DTO
 * to ValidateEmailResult.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.ValidateEmailResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MastodonValidateEmailUseCase(
    private val datasource: FirebaseDatasource = FirebaseDatasource()
) {
    suspend fun validateEmail(emailValidationToken: String): ValidateEmailResult =
        withContext(Dispatchers.IO) {
            // Exceptions from the data source propagate to the caller rather than becoming
            // Failure.
            datasource.validateEmail(emailValidationToken).toValidateEmailResult()
        }

    companion object {
        val SUCCESS = "Validated"
    }
}
