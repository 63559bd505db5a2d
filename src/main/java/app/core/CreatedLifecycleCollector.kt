/*
 * Collects the gallery load indicator flow while the owner is at least CREATED; repeatOnLifecycle
 * restarts the collection whenever the lifecycle comes back to that state.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect

private suspend fun CreatedLifecycleCollector(
    lifecycleOwner: LifecycleOwner,
    galleryViewModel: GalleryViewModel,
) = lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
    galleryViewModel.loadIndicatorFlow.collect()
}
