/*
 * Shows a ConfirmDialog for a follow request on userProfile; confirming first calls onDismiss and
 * then hands that profile to onFollowRequest.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import com.telvorix.alledor.domain.model.UserProfile

@Composable
fun showFollowRequestDialog(
    show: Boolean,
    onFollowRequest: (UserProfile) -> Unit,
    onDismiss: () -> Unit,
    userProfile: UserProfile,
    title: @Composable () -> Unit
) {
    ConfirmDialog(show, {
        onDismiss()
        onFollowRequest(userProfile)
    }, onDismiss, title = { onDismiss }) { title() }

}
