/*
 * Carries a type label and a string payload, both optional through defaults.
 */
package com.telvorix.alledor.domain.model

data class MessageRelay(
    val type: String = "",
    val data: String = ""
)
