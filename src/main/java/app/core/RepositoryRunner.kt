package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Launching this ties repository observation to the launching scope's lifetime.
 */
class RepositoryRunner(private val repository: UserProfileRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Does not return normally; runs until the coroutine is cancelled.
        repository.observeUpdates()
    }
}
