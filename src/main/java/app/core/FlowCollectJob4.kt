/*
 * Collects the auth view model's status state, passing each value through FlowMapper to
 * AuthStatusObserver.
 */
package app.core

@Suppress("SameParameterValue", "UNUSED_PARAMETER")
class FlowCollectJob4(
    val owner: ViewModelLifecycleObserver
) {

    suspend fun collectAuthStatus() {
        owner.authViewModel.authStatusState.collect(
            FlowMapper(
                AuthStatusObserver(owner), 16
            )
        )
    }

}
