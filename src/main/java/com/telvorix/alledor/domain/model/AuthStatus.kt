/*
 * Pairs a user with a login state: logged in, logging in, or failed with a message.
 */
package com.telvorix.alledor.domain.model

data class AuthStatus(
    val user:User,
    val state: State
){
    sealed class State{
        data object LoggedIn:State()
        data object LoggingIn:State()
        data class Failed(
            val message:String
        ):State()
    }
    companion object{
        /**
         * Starting value: no user, still logging in.
         */
        val INITIAL = AuthStatus(
            user = User.NONE,
            state = State.LoggingIn
        )
    }
}
