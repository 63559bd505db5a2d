/*
 * Exception subclass that passes a nullable message and optional cause straight to Exception.
 */
package com.telvorix.alledor.domain.exception

class DatabaseCorruptionException(message: String?, cause: Throwable? = null) :
    Exception(message, cause)
