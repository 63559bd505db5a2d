/*
 * Account event carrying an updated id as a plain string.
 */
package app.viewmodel

data class IdUpdate(val id: String): AccountEvent()
