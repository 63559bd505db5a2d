/*
 * Shows the support token card in a full-width dialog that cannot be dismissed. SupportScreenHost
 * reads the current user and the support view state from the view model. It passes them to
 * SupportScreen together with callbacks for refreshing or validating a token, requesting a
 * validation ad and subscribing. The subscribe callback sends an AppActionProfile action for the
 * Support paywall placement.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.core.AppActionProfile
import com.telvorix.alledor.domain.logic.BusinessLogic
import com.telvorix.alledor.domain.model.PaywallPlacementLocation
import com.telvorix.alledor.domain.model.User

@Composable
fun SupportScreenHost(viewModel: BusinessLogic) {
    // The cast throws if the given BusinessLogic is not also a BaseViewModels.
    val user = (viewModel as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.currentUser }
    val supportViewState = viewModel.stateHolder.collectMappedWithLifecycle { it.supportViewState }
    SupportScreen(
        supportViewState = supportViewState,
        refreshToken = { viewModel.refreshToken() },
        validateToken = { viewModel.validateToken() },
        requestValidationAd = { viewModel.requestValidationAd() },
        subscribe = { viewModel.onAppAction(AppActionProfile(PaywallPlacementLocation.Support)) },
        currentUser = user
    )
}

@Composable
fun SupportScreen(
    currentUser: User,
    supportViewState: SupportViewState,
    refreshToken: () -> Unit,
    validateToken: () -> Unit,
    requestValidationAd: () -> Unit,
    subscribe: () -> Unit,
) {
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        TokenCard(
            currentUser = currentUser,
            supportViewState = supportViewState,
            refreshToken = refreshToken,
            validateToken = validateToken,
            requestValidationAd = requestValidationAd,
            subscribe = subscribe
        )
    }
}
