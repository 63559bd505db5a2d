package app.core

import app.viewmodel.GetDeviceImageEvent
import com.telvorix.alledor.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainActivityLaunchCoroutine(
    private val activity: MainActivity,
) {
    /**
     * Logs the event, installs the callback, then opens the picker on the main thread.
     */
    suspend operator fun invoke(pendingEvent: ImagePickRequest) {
        val vmProvider = activity.viewModelProvider
        vmProvider.getBillingViewModel().logEvent(GetDeviceImageEvent)
        val host = activity.imagePickerHost
        // The callback must be set before the picker opens, or the result could arrive with no
        // handler.
        host.callback = ImagePickerCallback(activity, pendingEvent)
        // Showing the picker touches UI, so it has to run on Dispatchers.Main whatever the
        // caller's dispatcher.
        withContext(Dispatchers.Main) { PickImageLambda(host).invoke() }
    }
}
