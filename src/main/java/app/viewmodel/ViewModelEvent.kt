package app.viewmodel

/**
 * An update that AuthViewModel folds into its AuthStatus: the user (UserUpdated) or the sign-in
 * state (StateUpdated).
 */
sealed class ViewModelEvent : AuthAction()
