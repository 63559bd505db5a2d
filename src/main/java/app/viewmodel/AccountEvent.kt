package app.viewmodel

/**
 * A change to the Firebase account: a new user, or its id, email, email verification, claims or
 * subscriptions.
 */
sealed class AccountEvent : UserUiUpdate()
