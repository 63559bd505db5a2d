package app.core

import kotlinx.coroutines.flow.first

/**
 * Publishes the cached prediction listing and starts observing the prediction
 * when it is still running or could not be loaded from the cache.
 */
class PredictionPollingCollector(
    private val owner: PredictionScreenObserver,
    private val userId: String,
    private val predictionId: String,
) {
    suspend fun collect() {
        val puc = owner.predictionUseCase.first()
        puc
            .getCachedPrediction(userId, predictionId)
            .onSuccess { listing ->
                owner.predictionViewModel.publish(v3.r_2.C(PredictionListingLoaded(listing)))
                // The observer starts only for a running prediction, so a finished cached one is
                // never polled.
                if (listing.prediction.isRunning) {
                    owner.observePrediction2(userId, predictionId)
                }
            }
            .onFailure {
                // Without a cached listing nothing is published, so the observer must supply the
                // state.
                owner.observePrediction2(userId, predictionId)
            }
    }
}
