/*
 * Lets the user pick a birth date in a dialog, and also holds a few small form pieces: an icon, a
 * labeled button, a validation error list and an email field bound to view model state.
 * DatePickerDialog picks one of two layouts. LandscapeOnboardingLayout gets a side-by-side layout,
 * and any other slot gets a stacked column. Both layouts keep the picked date in remembered state,
 * update it from the DatePicker callback, and pass it to the caller's callback only when OK is
 * pressed. Cancel calls the caller's cancel callback without passing a date.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.viewmodel.UpdateEmail
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.ProfileValidationError
import java.util.Calendar

@Composable
fun BirthDateField(millis: Long, onClick: () -> Unit, onDateSelected: (Long) -> Unit) {
    // Without a date, the picker starts 13 years before today
    val initialMillis = if (millis == 0L) {
        Calendar.getInstance().apply { add(Calendar.YEAR, -13) }.timeInMillis
    } else {
        millis
    }
    // Starting from initialMillis keeps OK enabled before the user touches the picker. The
    // remember has no keys, so a later change of millis does not reset the picked value.
    val currentDate = remember { mutableStateOf<Long?>(initialMillis) }

    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        Text(
            text = stringResource(R.string.birth_date),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(32.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The picker is seeded with initialMillis and reports changes only through
            // onDateChange, which overwrites currentDate.
            DatePicker(selectedDateMillis = initialMillis, onDateChange = { currentDate.value = it })
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // DatePickerDialog passes its onCancel as this onClick, so in the dialog this button
            // acts as Cancel.
            TextButton(onClick = onClick) {
                Text(text = stringResource(R.string.cancel))
            }
            Spacer(modifier = Modifier.width(8.dp))
            // currentDate is nullable, so if the callback stores null, OK turns off. The let
            // repeats the null check, so onDateSelected only ever gets a real value.
            ActionButton(
                enabled = currentDate.value != null,
                onClick = { currentDate.value?.let { onDateSelected(it) } }
            ) {
                Text(text = stringResource(R.string.ok))
            }
        }
    }
}

/**
 * Draws R.drawable.ic_back with no content description, so accessibility services treat it as
 * decoration.
 */
@Composable
fun ResourceIcon(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
fun DatePickerDialogContent(millis: Long, onCancel: () -> Unit, onChooseDate: (Long) -> Unit) {
    // Without a date, the picker starts 13 years before today
    val initialMillis = if (millis == 0L) {
        Calendar.getInstance().apply { add(Calendar.YEAR, -13) }.timeInMillis
    } else {
        millis
    }
    val currentDate = remember { mutableStateOf<Long?>(initialMillis) }
    // Takes 75% of the available width and 85% of the height. In the dialog these fractions
    // measure against the window, because usePlatformDefaultWidth is off.
    Row(
        modifier = Modifier
            .fillMaxWidth(0.75f)
            .fillMaxHeight(0.85f)
            .verticalScroll(rememberScrollState()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weights sum to 1 and share the width left after the 8 dp spacer. For example, with
        // 500 dp left, the picker column gets about 309 dp and the text column about 191 dp.
        Column(
            modifier = Modifier.weight(0.618f),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DatePicker(selectedDateMillis = initialMillis,
                onDateChange = { currentDate.value = it }
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column(modifier = Modifier.weight(0.382f)) {
            Text(text = stringResource(R.string.birth_date), style = MaterialTheme.typography.titleLarge)
            Spacer(modifier = Modifier.height(32.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(onClick = onCancel) {
                    Text(text = stringResource(R.string.cancel))
                }
                Spacer(modifier = Modifier.width(8.dp))
                ActionButton(
                    enabled = currentDate.value != null,
                    onClick = { currentDate.value?.let { onChooseDate(it) } }
                ) {
                    Text(text = stringResource(R.string.ok))
                }
            }
        }
    }
}

/**
 * Wraps ActionButton with a fixed "next" label; enabled and onClick pass through unchanged.
 */
@Composable
fun LabeledActionButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    ActionButton(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    ) {
        Text(text = stringResource(R.string.next))
    }
}

@Composable
fun DatePickerDialog(
    millis: Long,
    layout: PredictionSlot,
    onChooseDate: (Long) -> Unit,
    onCancel: () -> Unit
) {
    // Back press and outside taps do not dismiss the dialog, so the Cancel and OK buttons are the
    // ways out. Any dismiss request that does arrive still goes to onCancel.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        ),
        content = {
            if (layout == LandscapeOnboardingLayout) {
                // Only an exact match with LandscapeOnboardingLayout gets this layout. Every other
                // value falls back to BirthDateField.
                DatePickerDialogContent(millis, onCancel, onChooseDate)
            } else {
                BirthDateField(millis, onCancel, onChooseDate)
            }
        }
    )
}

@Composable
fun ValidationErrors(modifier: Modifier, isError: Boolean, errors: List<ProfileValidationError>) {
    Column {
        // The heading depends only on isError, not on the list. An empty errors list with isError
        // true still shows the error heading. The modifier applies to this heading alone.
        Text(
            text = stringResource(
                if (isError) R.string.errors_profile_validation else R.string.no_errors_none
            ),
            modifier = modifier,
            style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold)
        )
        // Shows one line per error, in list order, in the theme's error color.
        errors.forEach { error ->
            Text(
                text = error.msg,
                style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.error)
            )
        }
    }
}

@Composable
fun PredictionHandler.BindDateField() {
    // The receiver must also be a BaseViewModels, or the cast throws ClassCastException.
    val state = (this as BaseViewModels).stateHolder
    // Email and its errors are mapped from the state in two separate collections, giving the field
    // one value for each.
    val email = state.collectMappedWithLifecycle {
        it.currentUser.email
    }
    val emailValidation = state.collectMappedWithLifecycle {
        it.profileValidation.emailErrors
    }
    // Edits go out as UpdateEmail through onAuthAction. The field shows only what the state holds,
    // so typed text appears only after the state reflects it.
    EmailField(email, emailValidation) {
        onAuthAction(UpdateEmail(it))
    }
}
