/*
 * Settings for blocked-word enforcement; by default both bypasses are on, threshold ten.
 */
package com.telvorix.alledor.domain.model

data class BlockedWordsRule(
    val enforce: Boolean = true,
    val allowPremium: Boolean = true,
    val minPredictions: Int = 10,
    val allowAdValidated: Boolean = true
)
