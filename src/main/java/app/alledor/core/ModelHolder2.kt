package app.alledor.core

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.AdManagerViewModel
import app.core.ConfigHolder
import app.core.StoreSyncCoroutine
import app.viewmodel.DeviceViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * What the device-info coroutines share: the activity whose configuration and installed packages
 * are read, the view model that receives the device state, and the manager registry that is told
 * when the device state is ready.
 */
class ModelHolder2(
    val activity: ComponentActivity,
    val deviceViewModel: DeviceViewModel,
    val adManagerViewModel: AdManagerViewModel,
) : LifecycleEventObserver {
    /**
     * The latest configuration; empty until ConfigurationObserver seeds it from the activity, then
     * each configuration change that the activity handles itself (one that does not recreate it).
     */
    internal val configState = MutableStateFlow<ConfigHolder?>(null)

    init {
        // Registered once at construction; each handled configuration change replaces the state
        // with a new ConfigHolder.
        activity.addOnConfigurationChangedListener { configState.value = ConfigHolder(it) }
    }

    /**
     * An observer added after creation is still sent ON_CREATE as the lifecycle catches up, so the
     * sync starts either way.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Started once per owner creation; lifecycleScope cancels it when the owner is destroyed.
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch { StoreSyncCoroutine(this@ModelHolder2, source) }
        }
    }
}
