package app.viewmodel

/**
 * Everything that acts on the account: the user's sign-in, sign-up and account requests, and the
 * updates that AuthViewModel folds into its AuthStatus (UserUpdated, StateUpdated).
 */
sealed class AuthAction

/**
 * AuthReducer leaves the AuthStatus unchanged for these three actions.
 */
data object SignOut : AuthAction()

data object DeleteAccount : AuthAction()

data object GoogleSignIn : AuthAction()
