/*
 * Opens the system image picker for the activity: it logs a device-image event, wires the picker's
 * result to the activity's image selection handler, then launches the picker for any image type.
 */
package app.core

import androidx.lifecycle.lifecycleScope
import app.viewmodel.GetDeviceImageEvent
import com.telvorix.alledor.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivityLaunchCoroutine(
    private val activity: MainActivity,
) {
    suspend operator fun invoke(pendingEvent: ImageType) {
        val vmProvider = activity.viewModelProvider
        vmProvider.getBillingViewModel().logEvent(GetDeviceImageEvent)
        val host = activity.imagePickerHost
        // The callback is set before launching so the result can reach it; each result is handled
        // in a new coroutine in the activity's lifecycle scope, along with the pending event.
        host.callback = { activity.lifecycleScope.launch { activity.imageSelectionHandler(it, pendingEvent) } }
        withContext(Dispatchers.Main) { host.launcher.launch("image/*") }
    }
}
