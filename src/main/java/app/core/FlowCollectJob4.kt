package app.core

@Suppress("SameParameterValue", "UNUSED_PARAMETER")
class FlowCollectJob4(
    val owner: LikesViewModel2
) {

    suspend fun collectAuthStatus() {
        // Suspends for as long as the auth status flow keeps emitting.
        owner.authViewModel.authStatus.collect(
            FlowMapper(
                AuthStatusObserver(owner), 16
            )
        )
    }

}
