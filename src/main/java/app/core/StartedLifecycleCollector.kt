/*
 * Runs reportViewModel.collectUpdateCollector each time the owner reaches STARTED;
 * repeatOnLifecycle cancels it on stop and restarts it on the next start.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

private suspend fun StartedLifecycleCollector(
    lifecycleOwner: LifecycleOwner,
    reportViewModel: ReportViewModel,
) = lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    reportViewModel.collectUpdateCollector(lifecycleOwner)
}
