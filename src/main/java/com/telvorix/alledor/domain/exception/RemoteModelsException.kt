/*
 * Plain Exception subclass that forwards its nullable message and optional cause unchanged.
 */
package com.telvorix.alledor.domain.exception

class RemoteModelsException(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
