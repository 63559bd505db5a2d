/*
 * Raw status strings that predictionStatus() compares a prediction's status field against.
 */
package com.telvorix.alledor.domain.model

class PredictionState {
    companion object {
        val CREATED = "created"
        val RUNNING = "running"
        val DOWNLOADING = "downloading"
        val ERROR = "error"
        val COMPLETE = "complete"
    }
}
