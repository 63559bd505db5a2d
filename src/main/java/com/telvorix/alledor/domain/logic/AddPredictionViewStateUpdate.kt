package com.telvorix.alledor.domain.logic

/**
 * Form-level view state updates.
 */
sealed class AddPredictionViewStateUpdate {
    /**
     * Tells the form whether to show its basic section.
     */
    data class ShowBasic(val show: Boolean) : AddPredictionViewStateUpdate()
}
