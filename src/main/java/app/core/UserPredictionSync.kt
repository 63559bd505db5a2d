/*
 * Runs the repository's token refresh loop for this user's id. The session id is read once, when
 * the loop starts.
 */
package app.core

import com.telvorix.alledor.domain.model.User

class UserPredictionSync(
    private val repository: TokenSessionObserver,
    private val user: User
) {
    suspend fun run() {
        repository.refreshTokenLoop(user.id, repository.sessionId)
    }
}
