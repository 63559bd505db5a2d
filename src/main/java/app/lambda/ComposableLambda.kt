package app.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.compose.ProfileAvatar
import com.telvorix.alledor.domain.model.UserProfile

/**
 * Composable slot body over a captured handler and profile, called with a composer and changed
 * flags. Kind 22 is the avatar slot of a profile's follow stats section; the handler is held but
 * not read.
 */
class ComposableLambda(val kind: Int, val handler: Any?, val profile: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = when (kind) {
            // The profile is cast when the slot runs; a value that is not a UserProfile throws
            // ClassCastException there.
            22 -> { { ProfileAvatar(profile as UserProfile) } }
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
        // The composable body runs with the composer and flags this slot was called with.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
        // Unit fills the Any? result the function type requires.
        return Unit
    }
}
