/*
 * Emits the user from the auth repository's current status onto authUpdateEvents.
 */
package app.viewmodel

class AuthStatusCollector(val repository: AuthViewModel) {
    suspend fun collect() = repository.authRepository.authStatus.value.user.let {
        repository.authUpdateEvents.emit(it)
    }
}
