package app.core

@Suppress("SameParameterValue")
class ScopedCollectJob(val owner: PromptViewModel) {
    suspend fun run() {
        // Runs the user setup under the blocked users scope of the service manager.
        owner.serviceManagerViewModel.withManager(
            scopeId = BlockedUsersKey.key,
            block = UserSetupCoroutine(owner, null)
        )
    }
}
