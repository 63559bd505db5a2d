/*
 * Account event carrying an updated claims map whose keys and values are untyped.
 */
package app.viewmodel

data class ClaimsUpdated(val claims: Map<*, *>): AccountEvent()
