/*
 * Turns Android network callbacks into Boolean availability values sent to a producer scope. A
 * network counts as available only when it has both the INTERNET and VALIDATED capabilities. When
 * capabilities change, the changed network decides the value. When a network is lost, the active
 * network is checked again, so another valid network still yields true.
 */
package app.core

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the current network availability to the producer scope.
 */
class NetworkStateCallback(
    private val availability: ProducerScope<Boolean>,
    private val connectivityManager: ConnectivityManager,
) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
        val connected = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        availability.trySend(connected)
    }

    override fun onLost(network: Network) {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // A null active network gives null capabilities, which sends false.
        val isStillConnected = capabilities != null &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        availability.trySend(isStillConnected)
    }
}
