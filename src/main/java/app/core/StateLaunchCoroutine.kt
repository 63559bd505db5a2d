/*
 * Passes collectState as the block that collectManager receives for ShareManager.
 */
package app.core

import androidx.lifecycle.B_2

suspend fun ExploreViewModel.launchState(lifecycleOwner: B_2) {
    serviceManagerViewModel.collectManager(ShareManager) {
        collectState(lifecycleOwner)
    }
}
