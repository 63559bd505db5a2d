/*
 * Exposes the selected user profile as a state flow that starts from a default UserProfile and is
 * replaced whole by selectProfile.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SelectProfileViewModel : ViewModel() {
    val profileState = MutableStateFlow(UserProfile())
    val profile = profileState.asStateFlow()

    fun selectProfile(selectedProfile: UserProfile) {
        profileState.value = selectedProfile
    }
}
