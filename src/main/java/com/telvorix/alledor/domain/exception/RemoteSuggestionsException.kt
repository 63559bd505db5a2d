/*
 * Exception subclass that adds nothing to Exception except its own type for catching.
 */
package com.telvorix.alledor.domain.exception

class RemoteSuggestionsException(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
