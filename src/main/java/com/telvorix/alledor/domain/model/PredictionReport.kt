/*
 * Carries the selected report reasons and a free-text comment; neither field has a default.
 */
package com.telvorix.alledor.domain.model

data class PredictionReport(
    val reasons: List<String>,
    val comment: String
)
