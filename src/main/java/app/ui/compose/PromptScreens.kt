package app.ui.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.Dialog
import app.snackbar.SnackbarController
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import com.telvorix.alledor.domain.model.UserMessage
import toast.ToastPresenter

/**
 * The root of the UI: a scaffold whose content is the current route's screen, with the floating
 * button the UI state asks for, and the active dialog above it.
 */
@Composable
fun MainScreenContainer(handler: PredictionHandler) {
    // The cast ties the root to handlers that are also BaseViewModels; any other handler throws
    // here.
    val state = (handler as BaseViewModels).stateHolder
    val fabData = state.collectMappedWithLifecycle { it.fabData }
    // Texts handed to ToastPresenter (share links) go to the clipboard.
    val clipboard = LocalClipboardManager.current
    // Keyed on clipboard: a new clipboard manager restarts the collection, which runs as long as
    // this container is composed.
    LaunchedEffect(clipboard) {
        ToastPresenter.shown.collect { clipboard.setText(AnnotatedString(it)) }
    }
    // The user messages (a locked style's or model's paywall offer among them) show as snackbars.
    val snackbar = remember { SnackbarController() }
    // The empty UserMessage only fills the state until the queue emits.
    val userMessage = remember { mutableStateOf(UserMessage()) }
    // collect handles one message at a time; the next one is taken only after userMessageSync
    // returns.
    LaunchedEffect(handler) {
        handler.userMessageQueue.collect {
            userMessage.value = it
            userMessageSync(snackbar, handler, userMessage)
        }
    }
    Scaffold(
        snackbarHost = { SnackbarHost(snackbar.hostState) },
        // The frame above every screen: home, the profile card, the premium badge and the menu.
        topBar = { HomeScreen(handler) { it.SettingsItemMenu(handler) } },
        floatingActionButton = {
            // An empty FabData means the route has no floating button.
            if (fabData != FabData()) {
                // The own profile opens as a profile view of the user's own profile, which loads its counts.
                FloatingActionButton(onClick = {
                    if (fabData.route == PersonalProfileRoute.INSTANCE) handler.onProfileView(state.value.userProfile) else handler.navigate(fabData.route)
                }) {
                    // The route string doubles as the icon's accessibility description.
                    Icon(Icons.Filled.Person, contentDescription = fabData.route.route)
                }
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            ScreenRouter(handler)
        }
    }
    DialogHost(handler)
}

/**
 * Animates between screens whenever the route in the UI state changes.
 */
@Composable
fun ScreenRouter(handler: PredictionHandler) {
    val state = (handler as BaseViewModels).stateHolder
    val route = state.collectMappedWithLifecycle { it.currentRoute }
    // Remembered per handler, so the content lambda is built once, not on every route change.
    val content = remember(handler) { AnimatedRouteContent(handler) { handler.back() } }
    // During a transition AnimatedContent composes the old and the new route together, so content
    // can run for two routes at once.
    AnimatedContent(targetState = route, label = "route") { target ->
        content(this, target)
    }
}

/**
 * Shows the dialog that the UI state names, at most one at a time. Dismissing hides it until the
 * state names another dialog.
 */
@Composable
fun DialogHost(handler: PredictionHandler) {
    val state = (handler as BaseViewModels).stateHolder
    val dialog = state.collectMappedWithLifecycle { it.activeDialog }
    // Keyed on dialog by equality: a new dialog resets the flag, but the state naming an equal
    // dialog again does not reopen it.
    var dismissed by remember(dialog) { mutableStateOf(false) }
    // Hiding changes only this local flag; activeDialog keeps its value in the UI state.
    if (dismissed) return
    // Every confirm and decline calls dismiss before the handler, so the dialog hides before the
    // action runs.
    val dismiss = { dismissed = true }
    when (dialog) {
        is TokenExpiredDialog -> ConfirmDialog(
            visible = true,
            onConfirm = { dismiss(); handler.navigate(SupportRoute.SUPPORT) },
            onDismiss = dismiss,
        ) {
            Text(stringResource(R.string.token_intro))
        }

        is NotificationPermission -> ConfirmDialog(
            visible = true,
            onConfirm = { dismiss(); handler.acceptNotifications() },
            onDismiss = { dismiss(); handler.declineNotifications() },
            title = { Text(stringResource(R.string.notification_settings)) },
        ) {
            Text(stringResource(R.string.channel_description))
        }

        is RatingDialog -> RateAppDialog(
            onRateApp = { dismiss(); handler.onRateApp() },
            onDismiss = { dismiss(); handler.onRateAppDecline() },
        )

        is NsfwAgreementDialog -> ConsentDialog(
            onAccept = { dismiss(); handler.updatePreferences(PreferenceUpdate.AgreeNSFW) },
            onDecline = { dismiss(); handler.updatePreferences(PreferenceUpdate.DisagreeNSFW) },
        )

        is SignInRequiredDialog -> ConfirmDialog(
            visible = true,
            onConfirm = { dismiss(); handler.navigate(SignUpRoute.INSTANCE) },
            onDismiss = dismiss,
            title = { Text(stringResource(R.string.sign_in)) },
        ) {
            Text(stringResource(R.string.login_description))
        }

        is UpscalerInstallDialog -> showUpscalerInstallFlow(handler)

        is BirthdayDialog -> {
            // The birthday is collected only while this dialog is composed.
            val birthday = state.collectMappedWithLifecycle { it.preferences.birthday }
            Dialog(onDismissRequest = dismiss) {
                DatePickerDialogContent(
                    millis = birthday,
                    onCancel = dismiss,
                    onChooseDate = {
                        dismiss()
                        handler.updatePreferences(PreferenceUpdate.EditBirthday(it))
                    },
                )
            }
        }

        is ViewPredictionDialog -> Dialog(onDismissRequest = { dismiss(); handler.closeViewPrediction() }) {
            // The prediction being viewed, not the landing page's.
            PredictionScreen(handler) {
                with(it.viewPredictionViewState) {
                    LandingPageState(predictionListing, userProfile = currentUser, editEnabled = allowEdit, aiEditMenuItems = aiEditMenuItems, layout = viewLayout)
                }
            }
        }

        else -> Unit
    }
}

/**
 * The onboarding screen shown while the route is OnboardingRoute.
 */
@Composable
fun OnboardingRoute(handler: PredictionHandler) {
    OnboardingScreens.showOnboarding(handler)
}
