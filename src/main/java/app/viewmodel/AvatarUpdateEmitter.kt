/*
 * Sends one AvatarUpdate for the given user and url on the profile view model's validation events.
 */
package app.viewmodel

class AvatarUpdateEmitter(private val viewModel: ProfileViewModel, private val userId: String, private val url: String) {
    suspend fun run() {
        viewModel._validationEvents.emit(AvatarUpdate(userId, url))
    }
}
