/*
 * Exception subclass whose cause defaults to null when only a message is given.
 */
package com.telvorix.alledor.domain.exception

class RemoteBlockedWordsException(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
