/*
 * Three settings routes built on the handler: an account page whose delete goes through a confirm
 * dialog, an NSFW filter editor that keeps slider edits in local state until Save writes them to
 * the preferences, and a badge list read from the UI state. The filter and badge screens cast the
 * handler to BaseViewModels to collect its stateHolder, so they fail with a cast error for any
 * other handler.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.formatFloat
import app.viewmodel.DeleteAccount
import coil3.compose.AsyncImage
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.logic.PreferenceUpdate
import com.telvorix.alledor.domain.model.NSFWFilter

/**
 * The manage-account route: the account's email, which the user can change, and deleting the
 * account after a confirmation.
 */
@Composable
fun AccountScreen(viewModel: PredictionHandler) {
    // Whether the delete confirmation is open. It starts closed and, being remembered here, resets
    // when the screen leaves composition.
    var confirmDelete by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.manage_account), style = MaterialTheme.typography.titleLarge)
        // This is called on the handler inside the column, so whatever it draws sits between the
        // title and the delete button.
        viewModel.BindDateField()
        OutlinedButton(onClick = { confirmDelete = true }) { Text(stringResource(R.string.delete_account)) }
    }
    // The dialog is drawn outside the column and is visible only while confirmDelete is true.
    // Confirm closes it before sending DeleteAccount to onAuthAction; dismiss only closes it.
    ConfirmDialog(
        visible = confirmDelete,
        onConfirm = { confirmDelete = false; viewModel.onAuthAction(DeleteAccount) },
        onDismiss = { confirmDelete = false },
    ) {
        Text(stringResource(R.string.delete_account_confirmation), Modifier.padding(16.dp))
    }
}

/**
 * The NSFW filter route: a slider for each threshold of the user's filter. The edits stay on this
 * screen until Save stores them in the preferences and goes back with [onAction].
 */
@Composable
fun FilterScreen(viewModel: PredictionHandler, onAction: () -> Unit) {
    // The filter as stored in the preferences, collected from the UI state.
    val stored = (viewModel as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.preferences.nsfwFilter }
    // The remember is keyed on stored, so edits stay here until Save, and any new stored value
    // replaces unsaved edits with a fresh copy.
    var filter by remember(stored) { mutableStateOf(stored) }
    // Each entry holds a label, the current value and a function that copies filter with only that
    // field changed. For example, moving the Toxicity slider to 0.4 sets filter to
    // filter.copy(toxicity = 0.4f), and the other seven thresholds stay as they were.
    val thresholds: List<Triple<String, Float, (Float) -> NSFWFilter>> = listOf(
        Triple("Profanity", filter.profanity) { filter.copy(profanity = it) },
        Triple("Sexually explicit", filter.sexuallyExplicit) { filter.copy(sexuallyExplicit = it) },
        Triple("Toxicity", filter.toxicity) { filter.copy(toxicity = it) },
        Triple("Severe toxicity", filter.severeToxicity) { filter.copy(severeToxicity = it) },
        Triple("Threat", filter.threat) { filter.copy(threat = it) },
        Triple("Porn", filter.porn) { filter.copy(porn = it) },
        Triple("Sexy", filter.sexy) { filter.copy(sexy = it) },
        Triple("Hentai", filter.hentai) { filter.copy(hentai = it) },
    )
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.filter_nsfw), style = MaterialTheme.typography.titleLarge)
        for ((label, value, update) in thresholds) {
            Text("$label: ${formatFloat(value, 2)}", style = MaterialTheme.typography.bodyMedium)
            // No valueRange is given, so the slider uses the default 0 to 1 range. Each move
            // replaces the whole local filter, which recomposes the list with the new value.
            Slider(value = value, onValueChange = { filter = update(it) })
        }
        // Save writes the whole local filter in one update and then runs onAction. Leaving without
        // Save stores nothing.
        Button(onClick = {
            viewModel.updatePreferences(PreferenceUpdate.UpdateNSFWFilter(filter))
            onAction()
        }) { Text(stringResource(R.string.done)) }
    }
}

/**
 * The show-badges route: every badge tier with the artworks it needs; the tier that the user's
 * artworks have reached is marked.
 */
@Composable
fun ShowBadgesFromProfile(viewModel: PredictionHandler) {
    val state = (viewModel as BaseViewModels).stateHolder
    val badges = state.collectMappedWithLifecycle { it.badges }
    // The tier that getBadge picks for the current profile. A row gets the check mark when its
    // badge equals this value.
    val earned = state.collectMappedWithLifecycle { it.badges.getBadge(it.userProfile) }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Tiers are listed in the order of the badges list, and none are filtered out.
        for (badge in badges.badges) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AsyncImage(model = badge.icon, contentDescription = badge.style, modifier = Modifier.size(40.dp))
                Column(Modifier.fillMaxWidth()) {
                    Text(if (badge == earned) "${badge.title} ✓" else badge.title, style = MaterialTheme.typography.titleMedium)
                    Text("${badge.requiredArtworks} artworks", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
