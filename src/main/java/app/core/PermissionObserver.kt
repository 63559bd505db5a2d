/*
 * On ON_CREATE, the owner's lifecycle scope waits through collectManager for the permissions
 * manager key. It then sets that key as the manager, and after that forwards download manager
 * messages to the collector.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.alledor.core.AppEventCollector
import app.viewmodel.DownloadManager
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.domain.use_case.RequestPermissionUseCase
import kotlinx.coroutines.launch

/**
 * Once the permissions manager may run, every request the download manager sends asks the
 * activity for storage permission (AppEventCollector kind 6 reads [useCase] and [handler]).
 */
class PermissionObserver(
    val handler: MainActivity,
    val downloadManager: DownloadManager,
    val serviceManagerViewModel: AdManagerViewModel
) : LifecycleEventObserver {
    /**
     * Created once per observer and read by the collector rather than by this class.
     */
    val useCase: RequestPermissionUseCase = RequestPermissionUseCase()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.lifecycleScope.launch {
                serviceManagerViewModel.collectManager(PermissionsManagerKey.instance) {
                    // Sets the same key that collectManager was waiting on, before any message is
                    // collected.
                    serviceManagerViewModel.setManager(PermissionsManagerKey.instance)
                    // This call suspends until the messages flow completes or the scope is
                    // cancelled.
                    downloadManager.messages.collect(AppEventCollector(this@PermissionObserver, 6))
                }
            }
        }
    }
}
