/*
 * Maps each profile state to a forced ID-token refresh for its user, then collects and ignores the
 * results.
 */
package app.core

import kotlinx.coroutines.flow.map
import tb.r

class AuthStateCollector(private val host: ViewModelLifecycleObserver) {

    private val profileViewModel=host.profileViewModel


    suspend fun collect() {
        profileViewModel.state.map{
            it.user?.getIdToken(true)
        }.r()
            .collect { }
    }
}
