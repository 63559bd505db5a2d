package com.telvorix.alledor.domain.model

/** Wrapper for a single, possibly missing, string value. */
data class EphemeralValue(
    val value: String?
)
