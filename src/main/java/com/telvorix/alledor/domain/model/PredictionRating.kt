/*
 * Records whether a prediction was rated and its value; defaults are unrated with rating 0.
 */
package com.telvorix.alledor.domain.model

data class PredictionRating(
    val isRated: Boolean = false,
    val rating: Int = 0
)
