/*
 * Installs a full-screen content callback on the ad, emits AdState at once, then suspends until
 * the producer channel closes.
 */
package ads

import app.core.FullScreenCallback
import app.lambda.AdLambda
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FullScreenAdContinuation(
    private val ad: u5.c_2
) {

    suspend fun run(consumer: ProducerScope<Any>) {
        ad.setFullScreenContentCallback(FullScreenCallback(consumer, 1))
        consumer.trySend(AdState)
        // The AdLambda handler built from the ad runs only once the channel is closed or
        // cancelled.
        consumer.awaitClose(AdLambda(ad, 16))
    }
}
