/*
 * Subscription event that carries the result of a sign-in.
 */
package app.core

data class UserSignedIn(
    val signInResult: SignInResult
) : SubscriptionEvent()
