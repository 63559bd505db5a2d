package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import com.telvorix.alledor.domain.model.User

/**
 * Collects the user and support menu state and forwards each support action to the view model
 * unchanged.
 */
@Composable
fun SupportScreenHost(viewModel: BusinessLogic) {
    val user = collectSelected(viewModel.state) { it.user }
    val supportViewState = collectSelected(viewModel.state) { it.supportViewState }
    SupportScreen(
        supportViewState = supportViewState,
        refreshToken = { viewModel.refreshToken() },
        validateToken = { viewModel.validateToken() },
        requestValidationAd = { viewModel.requestValidationAd() },
        subscribe = { viewModel.subscribe() },
        currentUser = user
    )
}

@Composable
fun SupportScreen(
    currentUser: User,
    supportViewState: UserMenu,
    refreshToken: () -> Unit,
    validateToken: () -> Unit,
    requestValidationAd: () -> Unit,
    subscribe: () -> Unit,
) {
    // The empty dismiss handler means back presses and outside taps do not close this dialog.
    // Dropping the platform default width lets the content set its own width.
    AppDialog(
        onDismissRequest = { },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        SupportScreenContent(
            currentUser = currentUser,
            supportViewState = supportViewState,
            refreshToken = refreshToken,
            validate = validateToken,
            watchAd = requestValidationAd,
            subscribe = subscribe
        )
    }
}
