/*
 * Tells whether a profile validation answers a given login attempt by comparing their ids.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.ProfileValidation

class ProfileValidationCheck(private val loginAttempt: ValidateLoginInfo) {
    fun check(validationValue: ProfileValidation): Boolean =
        validationValue.id == loginAttempt.id
}
