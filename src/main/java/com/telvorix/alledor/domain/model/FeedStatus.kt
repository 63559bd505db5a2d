/*
 * Sealed feed states, so a when over FeedStatus can be exhaustive; only Running and Error hold
 * data.
 */
package com.telvorix.alledor.domain.model

sealed class FeedStatus {
    object Idle : FeedStatus()
    object Empty : FeedStatus()
    data class Running(val progress: Float) : FeedStatus()
    object NotLoggedIn : FeedStatus()
    data class Error(val prediction: Prediction) : FeedStatus()

    /**
     * Preset Running stages, with progress rising from 0.15 to 1.
     */
    companion object {
        val CREATED = Running(0.15f)
        val RUNNING = Running(0.6f)
        val DOWNLOADING = Running(1f)
    }
}
