/*
 * Builds a Compose screen for editing a profile's user name and display name, plus small helpers
 * for keyword insertion, window-inset padding and typeface resolution. EditProfile reads the view
 * state from the view model and keeps editable copies of both names. It decides whether saving is
 * allowed and hands four slot lambdas (avatar, user name field, display name field, save button)
 * to EditProfileBody. EditProfileBody places the slots in the compact or the expanded layout.
 * Saving sends an UpdateProfileAction carrying the stored profile with the two edited names copied
 * in.
 */
package app.ui.compose

import app.core.UpdateProfileAction
import android.graphics.Typeface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.domain.model.ProfileValidationError
import java.util.regex.Pattern

@Composable
fun EditProfileCompactLayout(
    content1: @Composable (Modifier) -> Unit,
    content2: @Composable (Modifier) -> Unit,
    content3: @Composable (Modifier) -> Unit,
    content4: @Composable (Modifier) -> Unit,
) {
    // Stacks the four slots in one padded column that scrolls vertically, with fixed spacers
    // above, between and below them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(8.dp))
        content1(Modifier)
        Spacer(Modifier.height(32.dp))
        content2(Modifier)
        content3(Modifier)
        Spacer(Modifier.weight(1f))
        // The save slot is given 90% of the column's width; the other slots get a plain Modifier.
        content4(Modifier.fillMaxWidth(0.9f))
        Spacer(Modifier.height(32.dp))
    }
}

/**
 * Inserts keywordText at cursorPosition into a comma-separated list and returns the new text with
 * a cursor offset. For example, text "cat dog" with cursor 3 and keyword "fox" gives "cat, fox,
 * dog" with cursor 8, just after "fox". cursorPosition must lie in 0..text.length, or subSequence
 * throws.
 */
fun insertKeywordText(cursorPosition: Int, text: String, keywordText: String): KeywordInsertionData {
    val before = text.subSequence(0, cursorPosition)
    // An empty text forces cursorPosition to be 0, and after becomes "".
    val after = if (text.isNotEmpty()) text.subSequence(cursorPosition, text.length) else ""
    val builder = StringBuilder(before)
    // Separate the keyword from the preceding text with ", "
    if (before.length > 2) {
        if (before.subSequence(before.length - 1, before.length) == ",") {
            builder.append(" ")
        } else if (before.subSequence(before.length - 2, before.length) != ", ") {
            builder.append(", ")
        }
    }
    // With an empty keyword only the separator is added. A trailing ", " is skipped when the
    // following text already begins with a comma.
    if (keywordText.isNotEmpty()) {
        builder.append(keywordText)
        if (after.isEmpty() || !after.startsWith(",")) {
            builder.append(", ")
        }
    }
    builder.append(after)
    // Cursor lands right after the inserted keyword
    val cursorOffset = if (after.isNotEmpty()) {
        // If after starts with a comma, the cursor sits right before it. Otherwise it backs up
        // over the added ", ". If after is empty, the cursor goes to the very end: "cat, dog" with
        // cursor 8 and "fox" gives "cat, dog, fox, " and cursor 15.
        if (after.startsWith(",")) builder.length - after.length else builder.length - after.length - 2
    } else {
        builder.length
    }
    return KeywordInsertionData(builder.toString(), cursorOffset)
}

@Composable
fun EditProfile(viewModel: PredictionHandler) {
    // Only Save commands are acted on; any other EditProfileCommand is ignored.
    val onCommand: (EditProfileCommand) -> Unit = remember(viewModel) {
        { command -> if (command is EditProfileCommand.Save) viewModel.onAppAction(UpdateProfileAction(command.profile.copy(userName = command.userName, displayName = command.displayName))) }
    }
    // viewModel must also be a BaseViewModels, or this cast throws ClassCastException.
    val editProfileViewState = (viewModel as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.editProfileViewState }
    // The draft names are keyed on the view state, so each new state replaces any unsaved typing
    // with the state's profile values.
    val userName = remember(editProfileViewState) {
        mutableStateOf(editProfileViewState.profile.userName)
    }
    val displayName = remember(editProfileViewState) {
        mutableStateOf(editProfileViewState.profile.displayName)
    }
    // Recomputed whenever the state or either draft changes. Saving needs the validation to pass
    // and both names to be non-empty.
    val isSaveEnabled = remember(editProfileViewState, userName.value, displayName.value) {
        mutableStateOf(
            editProfileViewState.profileValidation.valid && userName.value.isNotEmpty() &&
                displayName.value.isNotEmpty()
        )
    }
    // Keyed on the view state, so a new state hides the avatar options again.
    val showAvatarOptions = remember(editProfileViewState) { mutableStateOf(false) }
    val onAvatarClick: () -> Unit = remember(showAvatarOptions, viewModel) {
        {
            showAvatarOptions.value = true
            viewModel.selectAvatar()
        }
    }
    val focusManager = LocalFocusManager.current
    val displayNameFocusRequester = remember { FocusRequester() }
    // Checks isSaveEnabled at call time, so both the keyboard Done action and the button do
    // nothing while saving is not allowed.
    val onSave: () -> Unit = remember(isSaveEnabled, onCommand, editProfileViewState, userName, displayName) {
        {
            if (isSaveEnabled.value) {
                onCommand(
                    EditProfileCommand.Save(editProfileViewState.profile, userName.value, displayName.value)
                )
            }
        }
    }
    EditProfileBody(
        editProfileViewState = editProfileViewState,
        content1 = { modifier ->
            ProfileAvatar(modifier, onAvatarClick, editProfileViewState, showAvatarOptions)
        },
        content2 = { modifier ->
            UserNameField(
                modifier = modifier,
                userName = userName.value,
                onUserNameChange = { if (isValidUserName(it)) userName.value = it },
                focusRequester = remember { FocusRequester() },
                errors = editProfileViewState.profileValidation.userNameErrors,
                nextFocusRequester = displayNameFocusRequester,
            )
        },
        content3 = { modifier ->
            DisplayNameField(
                modifier = modifier,
                displayName = displayName.value,
                onDisplayNameChange = { displayName.value = it },
                focusRequester = displayNameFocusRequester,
                errors = editProfileViewState.profileValidation.displayNameErrors,
                onDone = {
                    focusManager.clearFocus()
                    onSave()
                },
            )
        },
        content4 = { modifier ->
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                // PrimaryButton receives no enabled flag here; the isEnabled value only reaches
                // the label, and onSave's own check blocks the save.
                SaveButton(isSaveEnabled.value, onSave)
            }
        },
    )
}

// Adds the display cutout padding only when the cutout reaches into the given side.
@Composable
fun Modifier.displayCutoutPaddingIfNeeded(side: InsetSide): Modifier {
    // Only the requested side's cutout inset is measured, but when it is positive
    // displayCutoutPadding pads every side.
    val layoutDirection = LocalLayoutDirection.current
    val insets = WindowInsets.displayCutout.asPaddingValues()
    val inset = when (side) {
        InsetSide.Start -> insets.calculateStartPadding(layoutDirection)
        InsetSide.End -> insets.calculateEndPadding(layoutDirection)
        InsetSide.Top -> insets.calculateTopPadding()
        InsetSide.Bottom -> insets.calculateBottomPadding()
    }
    if (inset <= 0.dp) {
        return this
    }
    return this.displayCutoutPadding()
}

@Composable
fun EditProfileBody(
    editProfileViewState: EditProfileViewState,
    content1: @Composable (Modifier) -> Unit,
    content2: @Composable (Modifier) -> Unit,
    content3: @Composable (Modifier) -> Unit,
    content4: @Composable (Modifier) -> Unit,
) {
    // Any layout value other than DefaultOnboardingLayout uses the expanded layout.
    if (editProfileViewState.layout == DefaultOnboardingLayout) {
        EditProfileCompactLayout(content1, content2, content3, content4)
    } else {
        EditProfileExpandedLayout(content1, content2, content3, content4)
    }
}

/**
 * Accepts at most 15 ASCII letters, digits or underscores, so "john_doe1" passes and "john.doe"
 * fails. Because the pattern uses "*", the empty string also passes. The pattern is compiled on
 * each call.
 */
fun isValidUserName(userName: String): Boolean {
    if (userName.length <= 15) {
        val pattern = Pattern.compile("[A-Za-z0-9_]*")
        if (pattern.matcher(userName).matches()) {
            return true
        }
    }
    return false
}

@Composable
fun UserNameField(
    modifier: Modifier,
    userName: String,
    onUserNameChange: (String) -> Unit,
    focusRequester: FocusRequester,
    errors: List<ProfileValidationError>,
    nextFocusRequester: FocusRequester,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(2131231097),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        )
        Spacer(Modifier.width(16.dp))
        // Autofilled values go through onUserNameChange, so they pass the same user name check as
        // typed input.
        ProfileTextField(
            modifier = Modifier
                .weight(1f)
                .autofill(AutofillType.Username) { onUserNameChange(it) }
                .focusRequester(focusRequester),
            value = userName,
            onValueChange = onUserNameChange,
            label = stringResource(2131886272),
            error = errors.firstOrNull()?.msg,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { nextFocusRequester.requestFocus() }),
        )
    }
}

// Adds the navigation bar padding only when the navigation bars reach into the given side.
@Composable
fun Modifier.navigationBarsPaddingIfNeeded(side: InsetSide): Modifier {
    // Only the requested side's navigation bar inset is measured, but when it is positive
    // navigationBarsPadding pads every side.
    val layoutDirection = LocalLayoutDirection.current
    val insets = WindowInsets.navigationBars.asPaddingValues()
    val inset = when (side) {
        InsetSide.Start -> insets.calculateStartPadding(layoutDirection)
        InsetSide.End -> insets.calculateEndPadding(layoutDirection)
        InsetSide.Top -> insets.calculateTopPadding()
        InsetSide.Bottom -> insets.calculateBottomPadding()
    }
    if (inset <= 0.dp) {
        return this
    }
    return this.navigationBarsPadding()
}

@Composable
fun HeaderColumn(
    content: @Composable ColumnScope.() -> Unit,
    stickyHeader: @Composable () -> Unit,
    header: @Composable () -> Unit,
) {
    // Draws header, then stickyHeader, then content in a plain Column, whatever the parameter
    // order.
    Column {
        header()
        stickyHeader()
        content()
    }
}

/**
 * Resolves this style's font through the resolver. A null weight, style or synthesis falls back to
 * Normal, Normal and All, and fontFamily is passed through unchanged. The resolved value is cast
 * to Typeface, and the cast throws if the resolver yields any other type.
 */
fun TextStyle.resolveTypeface(resolver: FontFamily.Resolver): Typeface {
    return resolver.resolve(
        fontFamily = fontFamily,
        fontWeight = fontWeight ?: FontWeight.Normal,
        fontStyle = fontStyle ?: FontStyle.Normal,
        fontSynthesis = fontSynthesis ?: FontSynthesis.All,
    ).value as Typeface
}

@Composable
fun SaveButton(isEnabled: Boolean, onClick: () -> Unit) {
    // The click is always forwarded; isEnabled only affects the label.
    PrimaryButton(onClick = onClick) {
        SaveButtonLabel(isEnabled)
    }
}

@Composable
fun ValidationErrorText(error: ProfileValidationError) {
    // Shows the error's message in the theme's error color, bold, in the labelLarge style.
    Text(
        text = error.msg,
        color = MaterialTheme.colorScheme.error,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelLarge,
    )
}
