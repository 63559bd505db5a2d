/*
 * Shows an agreement dialog and connects it to a profile object. The route turns agreeing into
 * setting `isAgreed` and turns dismissal into `dismissAgreement()`. The dialog hosts the agreement
 * content in a dialog that a back press can close but an outside tap cannot.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import dialog.ComposeDialog

@Composable
internal fun AgreementDialog(
    onAgree: () -> Unit,
    onDismiss: () -> Unit,
) {
    ComposeDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
        content = {
            AgreementContent(onAgree = onAgree)
        },
    )
}

@Composable
internal fun AgreementRoute(profile: BusinessLogic2) {
    // Keying `remember` on profile keeps the same two lambdas across recompositions and makes new
    // ones only when a different profile object arrives.
    val onAgree = remember(profile) { { profile.isAgreed = true } }
    val onDismiss = remember(profile) { { profile.dismissAgreement() } }
    AgreementDialog(onAgree = onAgree, onDismiss = onDismiss)
}
