/*
 * Serves as the producer body for a stream of connectivity flags. It registers a callback for
 * networks with internet capability, sends the current state once, and then keeps the callback
 * registered until the consuming channel closes.
 */
package app.core

import kotlinx.coroutines.channels.awaitClose

internal class NetworkStatusCollector(private val context: android.content.Context) {

    suspend operator fun invoke(producerScope: kotlinx.coroutines.channels.`ProducerScope`<kotlin.Boolean>) {
        val cm = this.context.`getSystemService`(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val networkStateCallback = `NetworkStateCallback`(producerScope, cm)
        cm.`registerNetworkCallback`(
            android.net.NetworkRequest.Builder().`addCapability`(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkStateCallback
        )
        val net = cm.activeNetwork
        val capabilities = cm.`getNetworkCapabilities`(net)
        // Counts as connected only when the active network reports both INTERNET and VALIDATED.
        // With no active network or no reported capabilities, the flag is false.
        val isConnected =
            capabilities != null && capabilities.`hasCapability`(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.`hasCapability`(
                android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
            )
        // trySend does not suspend, and its result is ignored here.
        producerScope.`trySend`(isConnected)
        // Suspends until the channel is closed or cancelled, and only then unregisters the
        // callback.
        producerScope.`awaitClose` {
            cm.unregisterNetworkCallback(
                networkStateCallback
            )
        }
    }
}
