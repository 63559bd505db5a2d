package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun ExploreViewModel.collectState(lifecycleOwner: LifecycleOwner) {
    // Sets ShareManager before collecting so the refresh sees that manager.
    serviceManagerViewModel.setManager(ShareManager)
    // Restarts the refresh coroutine each time the owner reaches CREATED; cancelled below it.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, ViewModelRefreshCoroutine(this@collectState, null))
}
