/*
 * Navigation requests, each flagged for back stack use, defaulting true.
 */
package com.telvorix.alledor.domain.logic

sealed class NavigationRequest(val addToBackStack: Boolean = true) {
    object AddPrediction : NavigationRequest()

}
