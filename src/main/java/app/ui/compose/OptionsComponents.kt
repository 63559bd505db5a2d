/*
 * Builds a full-width tappable options row and wires it to the prediction view model. OptionsPanel
 * takes the options slice of uiState and passes its selected flag to OptionsButton to choose the
 * label. Taps go back through onOptionsClick with that same state. The options menu is placed as
 * the row's trailing content, so it sits inside the row beside the label.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

@Composable
fun OptionsButton(onClick: () -> Unit, selected: Boolean, content: @Composable () -> Unit) {
    // The whole row is one click target with the Button role. mergeDescendants = false keeps the
    // icon, label and trailing content as separate accessibility nodes. SpaceBetween pushes the
    // icon and label to the start and the content to the end, and only the end gets 16 dp padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
            .clickable {
                onClick()
            }
            .semantics(mergeDescendants = false) { role = Role.Button },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(id = 2131231207), contentDescription = "options", )
            Spacer(modifier = Modifier.width(16.dp))
            // The label switches between two string resources depending on selected.
            if (selected) {
                Text(stringResource(2131886114), style = MaterialTheme.typography.titleMedium)
            } else {
                Text(stringResource(2131886115), style = MaterialTheme.typography.titleMedium)
            }
        }
        content()
    }
}

@Composable
fun OptionsPanel(viewModel: AddPredictionViewModel) {
    // state is whatever the it.options selector yields from uiState. The same object goes to both
    // the click handler and the menu.
    val state = viewModel.uiState.collectSelected { it.options }
    OptionsButton(
        onClick = { viewModel.onOptionsClick(state) },
        selected = state.selected
    ) {
        OptionsMenu(state, viewModel)
    }
}
