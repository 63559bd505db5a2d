/*
 * Packs four untyped values and a case index into one object whose composable invoke draws one of
 * four pieces of UI. caseIndex picks the branch: 0 is a scrollable list of dropdown items, 1 is
 * three fixed menu items, 2 is an email field, and any other value is a password field. Each
 * branch casts first through fourth back to the types it needs, so callers must pass them in the
 * order that branch reads them; p1 is read only by the two field branches, as their Modifier.
 */
package app.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

class ToolLambdaHolder(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseIndex: Int,
) {
    @Composable
    operator fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // A value of the wrong class throws ClassCastException here during composition;
                // the generic casts on the next lines check only List, Function1 and MutableState,
                // not their type arguments.
                val getLabel = first as ScrollState
                val items = second as List<String>
                val onPromptUpdate = third as (Int) -> Unit
                val state = fourth as MutableState<Boolean>

                // The fixed 200dp height with verticalScroll lets a long list scroll inside the
                // menu instead of growing it.
                Box(Modifier.height(200.dp).verticalScroll(getLabel)) {
                    Column {
                        // The callback gets the position of the tapped entry, not its text, and
                        // the Boolean state is then set to false; for items ["a", "b"], tapping
                        // "b" passes 1.
                        items.forEachIndexed { index, entry ->
                            DropdownMenuItem(
                                text = { Text(entry) },
                                onClick = {
                                    onPromptUpdate(index)
                                    state.value = false
                                }
                            )
                        }
                    }
                }
            }

            1 -> {
                val onTrainModelDismissRequest = first as () -> Unit
                val onContactUsRequest = second as () -> Unit
                val onLogoutRequest = third as () -> Unit
                val onViewModeChangeRequest = fourth as () -> Unit

                // Each item runs its own callback first and then onContactUsRequest, so the second
                // value is called after every one of the three items.
                DropdownMenuItem(
                    text = MenuItemSlots.trainModelText,
                    onClick = {
                        onTrainModelDismissRequest()
                        onContactUsRequest()
                    },
                    leadingIcon = MenuItemSlots.trainModelIcon
                )
                DropdownMenuItem(
                    text = MenuItemSlots.logoutText,
                    onClick = {
                        onLogoutRequest()
                        onContactUsRequest()
                    },
                    leadingIcon = MenuItemSlots.logoutIcon
                )
                DropdownMenuItem(
                    text = MenuItemSlots.viewModeText,
                    onClick = {
                        onViewModeChangeRequest()
                        onContactUsRequest()
                    },
                    leadingIcon = MenuItemSlots.viewModeIcon
                )
            }

            2 -> {
                val modifier = p1 as Modifier
                val StringResource = first as FocusRequester
                val label = second as ControlnetItem
                val getLabel = third as FocusRequester
                val email = fourth as MutableState<String>
                // Text edits are written straight into the MutableState, so the field and any
                // other reader of email share one value.
                EmailField(
                    modifier,
                    email.value,
                    { email.value = it },
                    StringResource,
                    label.state.emailErrors,
                    getLabel
                )
            }

            else -> {
                val modifier = p1 as Modifier
                val StringResource = first as FocusRequester
                // Here the second value is a plain () -> Unit passed through to PasswordField,
                // unlike case 2, where the second value is a ControlnetItem.
                val onPasswordChange = second as () -> Unit
                val label = third as ControlnetItem
                val password = fourth as MutableState<String>

                PasswordField(
                    modifier,
                    password.value,
                    { password.value = it },
                    StringResource,
                    onPasswordChange,
                    label.state.passwordErrors
                )
            }
        }
    }
}
