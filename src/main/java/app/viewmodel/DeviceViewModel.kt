package app.viewmodel

import androidx.lifecycle.ViewModel
import com.telvorix.alledor.domain.model.DeviceInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the device's screen info, the flag DeviceInfoCollector publishes and the allowed packages
 * found installed.
 */
class DeviceViewModel : ViewModel() {
    /**
     * Starts at the DeviceInfo defaults until the configuration has been read.
     */
    val infoState = MutableStateFlow(DeviceInfo())
    /**
     * All four names are one read-only view of infoState; writes go only through infoState.
     */
    val deviceInfo: StateFlow<DeviceInfo> = infoState.asStateFlow()
    val deviceLiveData: StateFlow<DeviceInfo> = deviceInfo
    val deviceKey: StateFlow<DeviceInfo> = deviceInfo

    /**
     * Starts disabled, so collectors that act on an enabled value wait for the first real one.
     */
    val valueState = MutableStateFlow(StateValue(false))
    /**
     * These four names are likewise one view of valueState, which is the only writable flow.
     */
    val state: StateFlow<StateValue> = valueState.asStateFlow()
    val stateFlow: StateFlow<StateValue> = state
    val flow: StateFlow<StateValue> = state
    val deviceState: StateFlow<StateValue> = state

    /**
     * Empty until AllowedPackagesLoader has checked the installed apps.
     */
    val allowedPackages = MutableStateFlow<List<String>>(emptyList())
    /**
     * Read-only view of allowedPackages. An empty list can mean not checked yet as well as none
     * found.
     */
    val deviceKey2: StateFlow<List<String>> = allowedPackages.asStateFlow()
}
