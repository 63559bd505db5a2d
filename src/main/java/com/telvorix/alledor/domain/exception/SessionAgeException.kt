/*
 * Exception subclass taking a nullable message; the cause parameter is optional and defaults to
 * null.
 */
package com.telvorix.alledor.domain.exception

class SessionAgeException(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
