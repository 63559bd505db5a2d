/*
 * Passes the PreferencesManager key and a LifecycleSuspendJob, built from the view model and
 * lifecycle owner, to the service manager.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

suspend fun StateCollector3(viewModel: GalleryViewModel, lifecycleOwner: LifecycleOwner) {
    val serviceManagerViewModel = viewModel.serviceManagerViewModel
    serviceManagerViewModel.collectManager(PreferencesManager, LifecycleSuspendJob(viewModel, lifecycleOwner))
}
