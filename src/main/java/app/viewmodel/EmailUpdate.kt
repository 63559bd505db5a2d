/*
 * Account event carrying an updated email address as a plain string.
 */
package app.viewmodel

data class EmailUpdate(val email: String): AccountEvent()
