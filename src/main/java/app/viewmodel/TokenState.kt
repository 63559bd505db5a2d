package app.viewmodel

/**
 * A change to the app's own token (TokenUpdate).
 */
sealed class TokenState : UserUiUpdate()
