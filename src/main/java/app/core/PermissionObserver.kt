package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.viewmodel.PermissionViewModel
import com.telvorix.alledor.MainActivity
import com.telvorix.alledor.domain.use_case.RequestPermissionUseCase
import kotlinx.coroutines.launch

/**
 * Runs on every ON_RESUME, so permissions are refreshed again each time the activity comes back.
 */
class PermissionObserver(
    private val activity: MainActivity,
    private val permissionViewModel: PermissionViewModel,
    private val serviceManagerViewModel: AdManagerViewModel
) : LifecycleEventObserver {
    private val requestPermissionUseCase: RequestPermissionUseCase = RequestPermissionUseCase()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // The refresh is synchronous and happens before the launched request, so the state is
            // current before any prompt.
            permissionViewModel.refreshPermissions(activity)
            source.lifecycleScope.launch { requestPermissionUseCase.requestPermissions(activity) }
        }
    }
}
