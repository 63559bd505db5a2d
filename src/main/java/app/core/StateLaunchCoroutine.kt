package app.core

import androidx.lifecycle.LifecycleOwner

suspend fun ExploreViewModel.launchState(lifecycleOwner: LifecycleOwner) {
    // State collection runs inside the ShareManager collection scope.
    serviceManagerViewModel.collectManager(ShareManager) {
        collectState(lifecycleOwner)
    }
}
