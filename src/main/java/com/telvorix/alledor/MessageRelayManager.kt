/*
 * Binds to MessageRelayService whenever the owner resumes, and hands the connection this manager
 * and the owner.
 */
package com.telvorix.alledor

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.viewmodel.AuthViewModel
import app.viewmodel.BillingState

class MessageRelayManager(
    private val context: Context,
    internal val messageRelayViewModel: BillingState,
    internal val authViewModel: AuthViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Every ON_RESUME makes a new bind with a new connection object, and
                // BIND_AUTO_CREATE creates the service if it is not already running. Other events
                // do nothing.
                val intent = Intent(context, MessageRelayService::class.java)
                context.bindService(
                    intent,
                    MessageRelayServiceConnection(this, source),
                    Context.BIND_AUTO_CREATE
                )
            }

            else -> {}
        }
    }

}
