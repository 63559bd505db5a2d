package app.viewmodel

import com.telvorix.alledor.domain.model.AuthStatus

/**
 * Pure reduction of AuthStatus by one action: UserUpdated applies its account events to the user
 * in order, StateUpdated replaces the state, and every other action leaves the status as it is.
 */
class AuthReducer {
    /**
     * Updates apply in list order, so a later update wins. A NewUser replaces the whole user,
     * dropping earlier field updates, and an empty list keeps the user as it was.
     */
    fun AuthStatus.reduce(action: AuthAction): AuthStatus = when (action) {
        is UserUpdated -> copy(
            user = action.userUpdates.fold(user) { current, update ->
                when (update) {
                    is NewUser -> update.user
                    is IdUpdate -> current.copy(id = update.id)
                    is EmailUpdate -> current.copy(email = update.email)
                    is EmailVerifiedUpdate -> current.copy(emailVerified = update.emailVerified)
                    is ClaimsUpdated -> current.copy(claims = update.claims)
                    is SubscriptionsUpdated -> current.copy(subscriptions = update.subscriptions)
                    is TokenUpdate -> current.copy(token = update.token)
                }
            }
        )
        is StateUpdated -> copy(state = action.state)
        else -> this
    }
}
