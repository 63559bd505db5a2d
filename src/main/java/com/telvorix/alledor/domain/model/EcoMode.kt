/*
 * Eco mode flags, defaulting to enabled = false and auto = true.
 */
package com.telvorix.alledor.domain.model

data class EcoMode(
    val enabled: Boolean = false,
    val auto: Boolean = true,
)
