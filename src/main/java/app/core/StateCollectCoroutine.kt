/*
 * Sets ShareManager as the service manager, then runs ViewModelRefreshCoroutine whenever the owner
 * is at least CREATED, until it is destroyed.
 */
package app.core

import androidx.lifecycle.B_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun ExploreViewModel.collectState(lifecycleOwner: B_2) {
    serviceManagerViewModel.setManager(ShareManager)
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, ViewModelRefreshCoroutine(this@collectState, null))
}
