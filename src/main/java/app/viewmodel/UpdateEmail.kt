/*
 * AuthAction carrying the raw email string; no validation happens here.
 */
package app.viewmodel

data class UpdateEmail(val email: String) : AuthAction()
