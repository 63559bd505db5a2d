package ads

// ==== FUNCTION ====
internal suspend fun AppRemoteDataManager.collectConfigFlow() {
    // Kind 0 ignores the emitted value and only triggers a reload.
    val refreshRequests = appDataViewModel.refreshRequests
    // A shared flow never completes, so this suspends until cancelled
    refreshRequests.collect(ConfigFlowCollector(this, 0))
}
