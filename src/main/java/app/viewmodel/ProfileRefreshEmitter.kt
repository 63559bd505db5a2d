/*
 * Sends one signal on the profile view model's avatar update events.
 */
package app.viewmodel

class ProfileRefreshEmitter(private val viewModel: ProfileViewModel) {
    suspend fun run() {
        viewModel._avatarUpdateEvents.emit(Unit)
    }
}
