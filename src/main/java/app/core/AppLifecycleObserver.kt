package app.core

import android.content.Context
import app.viewmodel.AnalyticsTrackerImpl
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvorix.alledor.MessageRelayService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AppLifecycleObserver(
    private val context: Context,
    private val messageRelayViewModel: MessageRelayViewModel,
    private val authViewModel: AuthViewModel,
    private val serviceManagerViewModel: AdManagerViewModel,
    private val eventLogger: AnalyticsTrackerImpl,
) : LifecycleEventObserver {
    /**
     * Null until a service is bound.
     */
    private val boundServiceState = MutableStateFlow<MessageRelayService?>(null)
    val boundService: Flow<MessageRelayService?> = boundServiceState
    val serviceConnection = MessageRelayConnection(this)

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Only create and destroy are handled; all other events are ignored.
        when (event)  {
            Lifecycle.Event.ON_CREATE -> {
                /* Logging */
                owner.lifecycleScope.launch {
                    // Logging runs in its own coroutine so it cannot delay warmup.
                    eventLogger.logEvent(event = "App started")
                }

                /* Warmup */
                owner.lifecycleScope.launch {
                    // Auth warmup finishes before message relay warmup starts.
                    authViewModel.warmup(context)
                    messageRelayViewModel.warmup(context)
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Launched in the owner's scope, which is cancelled on destroy, so unbinding may
                // not run to completion.
                owner.lifecycleScope.launch {
                    serviceManagerViewModel.unbindMessageService()
                }
            }
            else -> {}
        }
    }
}
