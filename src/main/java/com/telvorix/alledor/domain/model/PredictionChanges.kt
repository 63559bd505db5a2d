/*
 * Carries a set of field changes as string keys mapped to string values.
 */
package com.telvorix.alledor.domain.model

data class PredictionChanges(
    val changes: Map<String, String>,
)
