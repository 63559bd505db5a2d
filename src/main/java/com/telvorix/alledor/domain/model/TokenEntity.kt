package com.telvorix.alledor.domain.model

/**
 * A zero lastUpdated and empty userId are the no-argument defaults.
 */
class TokenEntity(
    val userId: String = "",
    val token: MonaiToken = MonaiToken(),
    val lastUpdated: Long = 0
)
