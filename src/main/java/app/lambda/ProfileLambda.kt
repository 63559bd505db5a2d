package app.lambda

import com.telvorix.alledor.domain.logic.BusinessLogic
import com.telvorix.alledor.domain.model.UserProfile

/**
 * One-argument callback over a captured handler and profile, chosen by kind. Kind 28 opens the
 * uploads of the captured profile; the argument it is called with is not read.
 */
class ProfileLambda(val kind: Int, val handler: Any?, val profile: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // Both captured values are cast only when invoked, so a wrong handler or profile type
            // fails then.
            28 -> (handler as BusinessLogic).onShowUploads(profile as UserProfile)
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
