/*
 * Builds an email login and sign-up form in Compose and sends the user's choice to a view model as
 * a LogIn or SignUp action. ProfileScreen keeps the typed email, password and user name and a
 * new-account flag in remembered state. It recomputes a validity flag whenever any of them changes
 * and hands a set of composable slot lambdas to LoginContent. ProfileLayout arranges seven such
 * slots in a column that scrolls with the keyboard, ProfileCard draws an avatar with a progress or
 * logo overlay, and TestImage shows a remote image next to a label.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import app.viewmodel.LogIn
import app.viewmodel.SignUp
import com.telvorix.alledor.domain.model.AuthStatus
import com.telvorix.alledor.domain.model.LoginInfo
import com.telvorix.alledor.domain.model.UserProfile

/**
 * Email login and sign-up screen.
 */
@Composable
fun ProfileScreen(viewModel: PredictionHandler) {
    // The handler passed in must also be a BaseViewModels, or this cast throws ClassCastException
    // on first composition; after the cast the parameter is smart-cast, which is why the next line
    // can reach stateHolder without casting again.
    val state = (viewModel as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.loginViewState }
    // True only while the auth status state is AuthStatus.State.LoggingIn; it disables the three
    // text fields and switches the profile card overlay to a spinner.
    val isLoginInProgress = viewModel.stateHolder.collectMappedWithLifecycle { it.authStatus.state is AuthStatus.State.LoggingIn }
    // Seeded once from state.createEmailAccount; remember has no key, so later changes to that
    // state value do not reset the mode the user has chosen.
    val newAccount = remember { mutableStateOf(state.createEmailAccount) }
    // Starts as true and is overwritten by the LaunchedEffect below once it runs after the first
    // composition.
    val isInputValid = remember { mutableStateOf(true) }
    val emailState = remember { mutableStateOf("") }
    val passwordState = remember { mutableStateOf("") }
    val userNameState = remember { mutableStateOf("") }
    // Label of the text button that sends LogIn directly.
    val userNamePlaceHolder = stringResource(id = R.string.login_screen_username)
    // These requesters let the IME Next action on the email and user name fields move focus to the
    // password field.
    val passwordFocus = remember { FocusRequester() }
    val emailFocus = remember { FocusRequester() }
    val userNameFocus = remember { FocusRequester() }

    val focusManager = LocalFocusManager.current
    // The lambda is rebuilt only when the focus manager, state or view model changes; it reads the
    // mutable states when invoked, so it always sends the current text without being keyed on it.
    val loginAction = remember(focusManager, state, viewModel) {
        {
            // Focus is dropped before the action is sent, so the field being edited loses focus
            // even when the input is invalid.
            focusManager.clearFocus()
            // With invalid input the action does nothing, for example when the password is blank.
            if (isInputValid.value) {
                if (!newAccount.value) {
                    viewModel.onAuthAction(LogIn(LoginInfo(emailState.value, passwordState.value)))
                } else {
                    // Sign-up sends the profile taken from state with only userName replaced by
                    // the typed name; every other profile field passes through unchanged.
                    viewModel.onAuthAction(SignUp(LoginInfo(
                        emailState.value,
                        passwordState.value,
                        state.userProfile.copy(userName = userNameState.value)
                    )))
                }
            }
        }
    }

    // Re-validate the form whenever one of its inputs or the mode changes
    LaunchedEffect(
        userNameState.value,
        emailState.value,
        passwordState.value,
        newAccount.boolValue()
    ) {
        // Example: email "a@b", password "x" and an empty user name give true in login mode and
        // false once newAccount is true. The mode is a key through boolValue(), so toggling it
        // re-runs this check.
        isInputValid.value = emailState.value.isNotBlank()
                && passwordState.value.isNotBlank()
                && (!newAccount.value || userNameState.value.isNotBlank())
    }

    // Each slot lambda receives a Modifier and adds a focus requester where one is needed.
    // Clicking the profile card forces login mode. The email field shows only its first email
    // error. The password field shows the first password error, or, when there is none, the first
    // login error.
    LoginContent(
        state,
        { modifier ->
            ProfileCard(
                modifier = modifier,
                enabled = isLoginInProgress,
                onClick = { newAccount.value = false },
                profile = state.userProfile
            )
        },
        { modifier ->
            OutlinedTextField(
                value = emailState.value,
                onValueChange = { value ->
                    emailState.value = value
                },
                modifier = modifier.focusRequester(emailFocus),
                enabled = !isLoginInProgress,
                singleLine = true,
                label = { Text(stringResource(id = R.string.enter_email)) },
                supportingText = state.profileValidation.emailErrors.firstOrNull()?.let { { ValidationErrorText(it) } },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = { passwordFocus.requestFocus() })
            )
        },
        { modifier ->
            DialogButton(
                modifier = modifier,
                description = stringResource(id = R.string.login_screen_action),
                onButtonClick = loginAction,
                isLoading = false,
                enabled = isInputValid.value,
                imageVector = Icons.AutoMirrored.Filled.Login
            )
        },
        { modifier ->
            OutlinedTextField(
                value = passwordState.value,
                onValueChange = { value ->
                    passwordState.value = value
                },
                modifier = modifier.focusRequester(passwordFocus),
                enabled = !isLoginInProgress,
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                supportingText = (state.profileValidation.passwordErrors + state.profileValidation.loginErrors).firstOrNull()?.let { { ValidationErrorText(it) } },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { loginAction() })
            )
        },
        { modifier ->
            TextButton(
                modifier = modifier,
                enabled = !newAccount.value,
                onClick = { if (isInputValid.value) viewModel.onAuthAction(LogIn(LoginInfo(emailState.value, passwordState.value))) }
            ) {
                // This button is enabled only outside new-account mode. When the input is valid it
                // sends LogIn itself, without clearing focus as loginAction does.
                Text(text = userNamePlaceHolder)
            }
        },
        { modifier ->
            TextButton(
                modifier = modifier,
                onClick = { newAccount.value = !newAccount.value }
            ) {
                // Flips between login and sign-up; the user name field below appears only while
                // newAccount is true.
                Text(text = stringResource(id = R.string.login_description))
            }
        },
        { modifier ->
            if (newAccount.value) {
                // Composed only in sign-up mode; userNameState is remembered outside this branch,
                // so text typed before switching back to login reappears on the next switch.
                OutlinedTextField(
                    value = userNameState.value,
                    onValueChange = { value ->
                        userNameState.value = value
                    },
                    modifier = modifier.focusRequester(userNameFocus),
                    enabled = !isLoginInProgress,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { passwordFocus.requestFocus() })
                )
            }
        }
    )
}


/**
 * Layout for Login Screen
 */
@Composable
fun ProfileLayout(
    leadingContent: @Composable (Modifier) -> Unit,
    trailingContent: @Composable (Modifier) -> Unit,
    headerContent: @Composable (Modifier) -> Unit,
    bodyContent: @Composable (Modifier) -> Unit,
    footerContent: @Composable (Modifier) -> Unit,
    extraContent: @Composable (Modifier) -> Unit,
    actionContent: @Composable (Modifier) -> Unit,
) {
    // The same scroll state drives verticalScroll and the auto-scroll effect below.
    val keyboardScrollState = rememberScrollState()
    // Keep the end of the form in view whenever the scrollable range grows
    LaunchedEffect(keyboardScrollState.maxValue) {
        // The effect restarts each time maxValue changes, for example when imePadding shrinks the
        // viewport as the keyboard opens, and animates to the new bottom so the last form slots
        // stay in view.
        keyboardScrollState.animateScrollTo(keyboardScrollState.maxValue)
    }
    // Horizontal padding and imePadding are applied before verticalScroll, so the scroll viewport
    // already excludes the keyboard inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .imePadding()
            .verticalScroll(keyboardScrollState),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Top group: a 32 dp gap, then the header icon at 75% of the available width.
        Column {
            Spacer(modifier = Modifier.height(32.dp))
            LoginHeaderIcon(Modifier.fillMaxWidth(0.75f))
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Middle group with the form slots.
            Spacer(modifier = Modifier.height(32.dp))
            leadingContent(Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(32.dp))
            trailingContent(Modifier.fillMaxWidth())
            // Slots are placed in the order leading, trailing, action, header, body, footer, which
            // is not their parameter order.
            actionContent(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            headerContent(Modifier.fillMaxWidth())
            bodyContent(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            footerContent(Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(32.dp))
        }
        // Bottom group with the extra slot and a trailing 32 dp gap.
        Column {
            extraContent(Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Draws a 100 dp avatar inside a clickable box with a faint circular overlay, plus a caption
 * below. When enabled is true the overlay shows a progress spinner, otherwise a 50 dp white-tinted
 * logo. Clicks reach onClick in both cases, because enabled is not passed to clickable.
 */
@Composable
fun ProfileCard(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    profile: UserProfile,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier.clickable { onClick() }
        ) {
            AvatarContent(
                profile = profile,
                modifier = Modifier.size(100.dp)
            )
            // matchParentSize sizes the overlay to the box that wraps the 100 dp avatar, so it
            // covers exactly that area, clipped to a circle, with dark gray at 10% alpha.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(CircleShape)
                    .background(color = Color.DarkGray.copy(alpha = 0.1f))
            ) {
                if (enabled) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.google_g_logo),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(50.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }
        }
        // A 4 dp gap separates the avatar from its caption.
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(id = R.string.login_with_google),
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Shows a 32 dp remotely loaded image, with one drawable while it loads and another if loading
 * fails, followed by a text label in a vertically centred row.
 */
@Composable
fun TestImage() {
    // Toggled by each double click on the image; nothing else in this function reads it.
    val showSheet = remember { mutableStateOf(false) }
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncLoadImage(
            modifier = Modifier.size(32.dp),
            contentDescription = "test image",
            placeHolder = {
                Image(
                    painter = painterResource(id = R.drawable.sleeping_kitten),
                    contentDescription = null
                )
            },
            errorPlaceHolder = {
                Image(
                    painter = painterResource(id = R.drawable.people_congregating),
                    contentDescription = null
                )
            },
            onDoubleClick = {
                showSheet.value = !showSheet.value
            },
            remoteImageUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/FCMImages%2FImpressionist.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        )
        // A 16 dp gap separates the image from the label.
        Spacer(modifier = Modifier.width(16.dp))
        SectionLabel(stringResource(id = R.string.text_contrast_manual))
    }
}

/**
 * Returns boolean state from a mutable state variable holding a boolean value.
 */
fun MutableState<Boolean>.boolValue() = value
