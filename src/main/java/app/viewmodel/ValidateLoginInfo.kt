package app.viewmodel

import com.telvorix.alledor.domain.model.LoginInfo

import java.util.UUID

/**
 * The id keeps two requests with the same LoginInfo unequal, since data class equality includes
 * it.
 */
data class ValidateLoginInfo(
    val id: String,
    val loginInfo: LoginInfo,
) {
    // Each validation request gets a fresh random id.
    constructor(loginInfo: LoginInfo) : this(UUID.randomUUID().toString(), loginInfo)
}
