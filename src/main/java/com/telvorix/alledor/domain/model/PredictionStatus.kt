/*
 * Derived display status of a prediction; only Running carries a progress fraction.
 */
package com.telvorix.alledor.domain.model

sealed class PredictionStatus {

    companion object {
        /**
         * Fixed progress presets: 0.15 for a created prediction, 0.6 for one still in progress.
         */
        val CREATED = Running(.15f)
        val RUNNING = Running(.6f)
    }

    data object Complete : PredictionStatus()
    data object Error : PredictionStatus()
    data class Running(val progress: Float) : PredictionStatus()
    data object Empty : PredictionStatus()
}
