/*
 * Models a relay connection as disconnected, connected, or failed along with the exception that
 * caused the failure.
 */
package com.telvorix.alledor.domain.use_case

sealed class MessageRelayConnectionStatus {


    data object Disconnected : MessageRelayConnectionStatus()

    data object Connected : MessageRelayConnectionStatus()

    data class Exception(val exception: java.lang.Exception): MessageRelayConnectionStatus()
}
