/*
 * Composable pieces of the edit-profile screen: a landscape two-pane layout with four slot
 * lambdas, the tappable avatar, the display-name field and the Save label. The caller builds the
 * avatar, name field, extra field and button from these pieces and passes them into the layout
 * slots, which give each slot the Modifier it should use. State lives with the caller: the avatar
 * only reads showAvatarOptions, the name field reports every edit through onDisplayNameChange, and
 * the FocusRequester lets the caller move focus into the field.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.ProfileValidationError

/** Landscape form of the edit-profile screen: the avatar on the left, the fields and Save on the right. */
@Composable
fun EditProfileExpandedLayout(
    content1: @Composable (Modifier) -> Unit,
    content2: @Composable (Modifier) -> Unit,
    content3: @Composable (Modifier) -> Unit,
    content4: @Composable (Modifier) -> Unit,
) {
    // The row fills the screen inside 16dp of padding, and both panes are centred vertically.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 0.4 and 0.6 weights share the width left after the padding and the spacer; on an
        // 800dp wide screen that is 800 - 32 - 16 = 752dp, giving the avatar pane 300.8dp and the
        // form 451.2dp.
        Box(modifier = Modifier.weight(0.4f), contentAlignment = Alignment.Center) {
            // The slot gets a bare Modifier, and the Box centres whatever it draws.
            content1(Modifier)
        }
        Spacer(Modifier.width(16.dp))
        // The form column fills the height and scrolls, so the fields and the button can still be
        // reached when they are taller than the screen.
        Column(
            modifier = Modifier
                .weight(0.6f)
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The second and third slots stack with no gap, and a 16dp gap follows them.
            content2(Modifier)
            content3(Modifier)
            Spacer(Modifier.height(16.dp))
            // The button slot is told to take 90% of the column's width, about 406dp of the
            // 451.2dp in the example above.
            content4(Modifier.fillMaxWidth(0.9f))
        }
    }
}

/**
 * The avatar of the profile being edited with an edit mark; tapping it calls [onClick].
 * [showAvatarOptions] is true from the tap until the view state changes.
 */
@Composable
fun ProfileAvatar(
    modifier: Modifier,
    onClick: () -> Unit,
    editProfileViewState: EditProfileViewState,
    showAvatarOptions: MutableState<Boolean>,
) {
    // Taps are ignored while showAvatarOptions is true; this composable reads the flag but never
    // sets it, so the caller must clear it.
    Box(modifier = modifier.clickable(enabled = !showAvatarOptions.value, onClick = onClick)) {
        // The avatar is always 120dp; the caller's modifier applies to the surrounding Box.
        AvatarContent(modifier = Modifier.size(120.dp), profile = editProfileViewState.profile)
        // The edit mark is drawn after the avatar, so it sits on top of it in the bottom-end
        // corner; it has no description because the Box handles the click.
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(24.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}

/** The display name field; the keyboard's Done action calls [onDone]. */
@Composable
fun DisplayNameField(
    modifier: Modifier,
    displayName: String,
    onDisplayNameChange: (String) -> Unit,
    focusRequester: FocusRequester,
    errors: List<ProfileValidationError>,
    onDone: () -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The 56dp spacer indents the field, and weight(1f) gives the field all of the remaining
        // row width.
        Spacer(Modifier.width(56.dp))
        // Autofill writes through onDisplayNameChange, the same path as typing. Only the first
        // validation error's message is shown, and an empty list shows none.
        ProfileTextField(
            modifier = Modifier
                .weight(1f)
                .autofill(AutofillType.PersonFullName) { onDisplayNameChange(it) }
                .focusRequester(focusRequester),
            value = displayName,
            onValueChange = onDisplayNameChange,
            label = stringResource(R.string.nickname),
            error = errors.firstOrNull()?.msg,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
        )
    }
}

/** The Save label, dimmed while saving is not possible. */
@Composable
fun SaveButtonLabel(isEnabled: Boolean) {
    // The dimmed label is onPrimary at half alpha; the label does not block clicks, so the
    // enclosing button must be disabled itself.
    Text(
        text = stringResource(R.string.done),
        color = if (isEnabled) MaterialTheme.colorScheme.onPrimary
        else MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f),
    )
}
