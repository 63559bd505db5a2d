/*
 * Handles pairs of a prediction and a status value. Index 0 downloads the prediction and any other
 * index shares it, each logging its event, but only when the second value equals GuestStatus;
 * otherwise the owner's fallback runs.
 */
package app.core

import app.viewmodel.DownloadEvent
import app.viewmodel.GuestStatus
import app.viewmodel.ShareEvent
import com.telvorix.alledor.domain.model.Prediction
import kotlinx.coroutines.flow.FlowCollector

class CombineTransform(private val owner: PredictionStateHolder, private val i: Int) :
    FlowCollector<Pair<Any?, Any?>> {
    override suspend fun emit(value: Pair<Any?, Any?>) {
        when (i) {
            0 -> {
            val pair = value
            // Any other second value, null included, goes to the fallback.
            if (pair.second == GuestStatus) {
                // The first value must be a Prediction, or the cast throws.
                owner.download(pair.first as Prediction)
                owner.eventLogger.logEvent(DownloadEvent)
            } else {
                owner.fallback.invoke()
            }
        }
            else -> { val pair = value
                if (pair.second == GuestStatus) {
                    owner.share(pair.first as Prediction)
                    owner.eventLogger.logEvent(ShareEvent)
                } else {
                    owner.fallback.invoke()
                }
            }
        }
    }
}
