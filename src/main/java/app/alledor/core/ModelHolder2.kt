package app.alledor.core

import androidx.activity.ComponentActivity
import app.core.AdManagerViewModel
import app.core.ConfigHolder
import app.viewmodel.DeviceViewModel
import app.viewmodel.ModelRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the device-info coroutines share: the activity whose configuration and installed packages
 * are read, the view model that receives the device state, the manager registry that is told when
 * the device state is ready, and the repository whose model flow is watched.
 */
class ModelHolder2(
    val activity: ComponentActivity,
    val deviceViewModel: DeviceViewModel,
    val adManagerViewModel: AdManagerViewModel,
    val repository: ModelRepository,
) {
    /**
     * The latest configuration; empty until ConfigurationObserver seeds it from the activity.
     */
    internal val configState = MutableStateFlow<ConfigHolder?>(null)
}
