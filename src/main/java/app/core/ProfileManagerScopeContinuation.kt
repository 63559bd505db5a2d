/*
 * Runs repeatOnStartedBlock for lifecycleOwner inside serviceManagerViewModel.collectManager for
 * the profile manager key.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

private suspend fun SubscriptionManager.profileManagerScope(
    lifecycleOwner: LifecycleOwner,
) {
    serviceManagerViewModel.collectManager(ProfileManagerKey.instance) {
        repeatOnStartedBlock(lifecycleOwner)
    }
}
