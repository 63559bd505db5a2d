/*
 * Exception subclass with no extra state beyond the message and optional cause.
 */
package com.telvorix.alledor.domain.exception

class RemoteStylesException(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
