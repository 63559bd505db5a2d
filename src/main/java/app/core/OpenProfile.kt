/*
 * A callback command that carries the id of a user's profile.
 */
package app.core

data class OpenProfile(
    val userId: String,
): CallbackCommand()
