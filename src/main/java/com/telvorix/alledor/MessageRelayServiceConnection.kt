package com.telvorix.alledor

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.MessageRelayCollector3
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

/**
 * Joins the bound relay service to the app while the lifecycle that bound it lasts: the requests
 * sent on the relay view model's channel become the service's actions, the messages the service
 * receives go to the view model's relay flow, and the signed-in user's messages are listened to.
 */
class MessageRelayServiceConnection(
    private val manager: MessageRelayManager,
    private val owner: LifecycleOwner,
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // A null binder or a binder of another type is ignored, and nothing is connected.
        val service = (binder as? MessageRelayService.RelayBinder)?.service ?: return
        owner.lifecycleScope.launch { manager.messageRelayViewModel.channel.collect(service.actionFlow) }
        owner.lifecycleScope.launch { service.messageFlow.collect(manager.messageRelayViewModel.messageRelayFlow) }
        // The relay handler runs again only when the signed-in user's id changes, not on other
        // field updates.
        owner.lifecycleScope.launch {
            manager.authViewModel.userAsSignedInUdcFlow.distinctUntilChangedBy { it.id }.collect(MessageRelayCollector3(0, service))
        }
    }

    /**
     * Nothing is undone here. The collectors end only when the owner's lifecycleScope is
     * cancelled.
     */
    override fun onServiceDisconnected(name: ComponentName?) = Unit
}
