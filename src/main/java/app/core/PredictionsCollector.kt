package app.core

import kotlinx.coroutines.CoroutineScope

object PredictionsCollectorHelper {
    suspend operator fun PaywallObserver.invoke(scope: CoroutineScope) {
        val preferenceKey = deviceViewModel.preferenceKey
        preferenceKey.collectPredictions(PredictionCollectBlock(scope, this))
    }
}
