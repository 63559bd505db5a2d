/*
 * Asks the main view model's service manager to run a ServiceManagerSyncAction under
 * AppActionKey.key.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

suspend fun ServiceManagerSyncCoroutine(
    mainViewModel: MainViewModel,
    owner: LifecycleOwner,
) {
    mainViewModel.serviceManager.runService(
        AppActionKey.key,
        ServiceManagerSyncAction(mainViewModel, owner),
    )
}
