/*
 * Maps a success flag and message onto RefreshOauthResult, passing the message to Error only when
 * success is false, so a default-constructed DTO maps to Error.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.RefreshOauthResult

data class RefreshOauthResultDto(
    val success: Boolean = false,
    val message: String = ""
) {
    fun toRefreshOauthResult(): RefreshOauthResult {
        return if (success) RefreshOauthResult.Success
        else RefreshOauthResult.Error(message)
    }
}
