/*
 * Wraps a single string id as one immutable value with structural equality.
 */
package app.viewmodel

data class ConnectAction(val id: String)
