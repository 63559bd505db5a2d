package app.viewmodel

/**
 * Account event carrying whether the email address is verified.
 */
data class EmailVerifiedUpdate(val emailVerified: Boolean) : AccountEvent()
