/*
 * Compose pieces for a profile screen: a labelled text field with validation, a password row, a
 * read-only dropdown, a row with a clickable prompt, an empty info card, a date dialog driven by a
 * handler's state, and a preview. Most of them keep no state of their own. Values come in as
 * parameters, or from the handler's state for the dialog, and edits, selections, clicks and the
 * keyboard Done action go back out through callbacks. The caller owns the data and must pass new
 * values back in for changes to show. The dropdown's open flag is the one piece of state held
 * locally.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.ProfileValidation
import com.telvorix.alledor.domain.model.ProfileValidationError
import com.telvorix.alledor.domain.model.UserProfile

@Composable
fun ValidatedTextField(
    value: String,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    validation: ProfileValidation,
) {
    Column {
        Text(
            stringResource(2131886262),
            modifier = Modifier.padding(4.dp),
            style = MaterialTheme.typography.labelLarge,
        )
        // The error outline follows validation.valid, and the floating label is drawn by
        // ValidationLabel from the same validation object. Both container colors are set to
        // primaryContainer so the background does not change when focus moves. Pressing Done on
        // the keyboard calls onDone rather than moving focus.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.focusRequester(focusRequester),
            textStyle = MaterialTheme.typography.labelLarge,
            label = { ValidationLabel(validation) },
            isError = !validation.valid,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            colors = OutlinedTextFieldDefaults.colors().copy(
                focusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                unfocusedContainerColor = MaterialTheme.colorScheme.primaryContainer,
            ),
        )
    }
}

@Preview
@Composable
fun ProfilePreview() {
    // Renders the card with a default UserProfile, the PUBLIC_FEED route, false and six no-op
    // callbacks, so nothing in the preview reacts to input.
    ProfileCard(
        UserProfile(),
        PublicFeedRoute.PUBLIC_FEED,
        false,
        {},
        {},
        {},
        {},
        {},
        {},
    )
}

@Composable
fun ProfileBanner() {
    // The card is given empty content, so only its frame and the 8dp top offset appear.
    InfoCard(Modifier.padding(top = 8.dp)) {}
}

@Composable
fun ProfileSection(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(2131886725), style = MaterialTheme.typography.bodyLarge)
        Spacer(modifier = Modifier.width(16.dp))
        // Only this second text is clickable. The first one and the 16dp gap before it ignore
        // taps.
        Text(
            stringResource(2131886375),
            modifier = Modifier.clickable { onClick() },
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionDropdown(
    label: String,
    options: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
) {
    // Remembered across recompositions, so the menu stays open or closed until a tap, a dismissal
    // or a selection changes it.
    val expanded = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val density = LocalDensity.current

    // Brings the selected entry into view whenever the menu opens.
    LaunchedEffect(expanded.value) {
        if (expanded.value) {
            scrollState.scrollTo(with(density) { (selectedIndex * 48.dp).roundToPx() })
        }
    }

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it },
    ) {
        // The field is read-only and ignores typed changes, so its text changes only when the
        // caller passes a new selectedIndex. An index outside options shows no text instead of
        // throwing.
        OutlinedTextField(
            value = options.getOrNull(selectedIndex).orEmpty(),
            onValueChange = {},
            modifier = Modifier.menuAnchor(),
            readOnly = true,
            label = { Text(label) },
        )
        // The menu uses the same scrollState that the effect above scrolls, which is what brings
        // the selected row into view.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            scrollState = scrollState,
        ) {
            // A tap closes the menu and then reports the row's position in options, not its text.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        expanded.value = false
                        onSelect(index)
                    },
                )
            }
        }
    }
}

@Composable
fun ProfileStateContent(
    predictionHandler: PredictionHandler,
) {
    // The selector returns the whole state, and the dialog takes its amount and layout from it.
    val state = collectSelected(predictionHandler.state) { it }

    DatePickerDialog(
        state.amount,
        state.layout,
        onChooseDate = predictionHandler::onDateChosen,
        onCancel = predictionHandler::onCancel,
    )
}

@Composable
internal fun PasswordField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    focusRequester: FocusRequester,
    onDone: () -> Unit,
    fieldErrors: List<ProfileValidationError>,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with no content description, and is tinted onSurface at 60%
        // alpha.
        Icon(
            painter = painterResource(2131231080),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the field all row width left after the 40dp icon and the 16dp spacer.
        // The autofill modifier sends an autofilled password through onValueChange, the same path
        // as typed text. Only the first error's msg is shown, and it is null when fieldErrors is
        // empty.
        PasswordTextField(
            Modifier
                .weight(1f)
                .autofill(AutofillType.Password) { onValueChange(it) }
                .focusRequester(focusRequester),
            value,
            onValueChange,
            stringResource(2131886623),
            fieldErrors.firstOrNull()?.msg,
            KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            KeyboardActions(onDone = { onDone() }),
        )
    }
}
