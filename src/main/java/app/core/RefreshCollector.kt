/*
 * Registers a LifecycleResumedJob, built from the repository and lifecycle owner, under
 * RefreshJobKey through collectManager.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

suspend fun RefreshCollector(repository: ProfileEditViewModel, lifecycleOwner: LifecycleOwner) {
    val serviceManagerViewModel = repository.serviceManagerViewModel
    serviceManagerViewModel.collectManager(RefreshJobKey, LifecycleResumedJob(repository, lifecycleOwner))
}
