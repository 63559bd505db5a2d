package app.core

import kotlinx.coroutines.CoroutineScope

class RepositoryWorker(private val repository: UserProfileRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Does not return normally; runs until the coroutine is cancelled.
        repository.observeChanges()
    }
}
