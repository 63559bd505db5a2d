/*
 * A user id paired with an avatar url, compared by value.
 */
package app.viewmodel

data class AvatarUpdate(val userId: String, val url: String)
