/*
 * Emits the trigger type on logoutEvents first; only for LOGOUT does it then apply two actions in
 * one list, resetting the user to User.NONE and setting the state to LoggingIn.
 */
package app.viewmodel

import com.telvorix.alledor.domain.model.AuthStatus
import com.telvorix.alledor.domain.model.User

class LoginTrigger(
    val repository: AuthViewModel,
    val trigger: LoginRequestEvent.Type
) {
    suspend fun fire() {
        repository.logoutEvents.emit(trigger)
        if (trigger == LoginRequestEvent.Type.LOGOUT) {
            repository.applyAuthActions(
                listOf(
                    AuthAction.UserUpdated(listOf(AuthAction.NewUser(User.NONE))),
                    AuthAction.StateUpdated(AuthStatus.State.LoggingIn)
                )
            )
        }
    }
}
