/*
 * Wraps a nullable MonaiToken and returns it unchanged from toMonaiToken.
 */
package com.telvorix.alledor.domain.use_case

import com.telvorix.alledor.domain.model.MonaiToken

data class FirebaseMonaiToken(private val token: MonaiToken?) {
    fun toMonaiToken() = token
}
