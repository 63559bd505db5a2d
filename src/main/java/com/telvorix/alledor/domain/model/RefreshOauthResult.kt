/*
 * Reports the outcome of an OAuth refresh: a singleton for success, or an error carrying its
 * message.
 */
package com.telvorix.alledor.domain.model

sealed class RefreshOauthResult {
    object Success : RefreshOauthResult()
    data class Error(val message: String): RefreshOauthResult()
}
