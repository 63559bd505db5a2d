package app.viewmodel

/**
 * One change to the signed-in user, carried by UserUpdated: an account field (AccountEvent) or the
 * app's token (TokenState). Sealed, so AuthReducer folds every kind into the user.
 */
sealed class UserUiUpdate
