package app.ui.compose

import com.telvorix.alledor.domain.model.UserProfile

/** What the edit-profile screen asks for. */
sealed class EditProfileCommand {
    /** Save [profile] with the edited [userName] and [displayName]. */
    data class Save(val profile: UserProfile, val userName: String, val displayName: String) : EditProfileCommand()
}
