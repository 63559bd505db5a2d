/*
 * Sends one signal on the profile view model's profile update events.
 */
package app.viewmodel

class ProfileUpdateEmitter(private val viewModel: ProfileViewModel) {
    suspend fun run() {
        viewModel._profileUpdateEvents.emit(Unit)
    }
}
