/*
 * Draws a feed action bar for the selected predictions. FeedScreen reads the selected feed, the
 * user profile and the selection count from the view model's state holder. It passes these and one
 * shared action callback to the header, to the action bar and, for the Private or Public feed, to
 * a matching section. Each button section owns its own dialog flag: its icon sets the flag, cancel
 * or dismiss clears it, and the confirm callback receives the same flag. Every action the children
 * emit goes through onAction to the view model's onPredictionAction.
 */
package app.ui.compose

import com.telvorix.alledor.domain.logic.BusinessLogic
import com.telvorix.alledor.domain.logic.PredictionAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.SelectedFeed
import com.telvorix.alledor.domain.model.UserProfile

object FeedScreens2 {
    @Composable
    fun FeedScreen(viewModel: BusinessLogic) {
        // The cast assumes the given BusinessLogic is also a BaseViewModels; any other
        // implementation throws ClassCastException here.
        val stateHolder = (viewModel as BaseViewModels).stateHolder
        // Each collect maps the full state down to one field and reads it with lifecycle
        // awareness, so these values follow the state holder as it emits.
        val selectedFeed = stateHolder.collectMappedWithLifecycle { it.personalFeedState.selectedFeed }
        val userProfile = stateHolder.collectMappedWithLifecycle { it.userProfile }
        // The count is the number of selected predictions, and it feeds both the header text and
        // the dialog titles.
        val newMessages = stateHolder.collectMappedWithLifecycle { it.selectedPredictions.size }
        // Remembered per view model, so the children get a stable callback; an argument that is
        // not a PredictionAction fails the cast and throws.
        val onAction: (Any?) -> Unit = remember(viewModel) { { viewModel.onPredictionAction(it as PredictionAction) } }
        val interactionSource = remember {
            MutableInteractionSource()
        }
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                // Swallows taps on the bar without a ripple
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { }
                )
        ) {
            FeedHeader(onAction, newMessages)
            ActionBar(onAction, userProfile, newMessages)
            // Any other SelectedFeed value shows neither section, which leaves only the header and
            // the action bar.
            if (selectedFeed == SelectedFeed.Private) {
                PrivateFeedSection(onAction, userProfile, newMessages)
            } else if (selectedFeed == SelectedFeed.Public) {
                PublicFeedSection(onAction, userProfile, newMessages)
            }
        }
    }

    @Composable
    fun ActionBar(
        onAction: (Any) -> Unit,
        userProfile: UserProfile,
        feedCount: Int,
    ) {
        // The dialog starts hidden, and its flag is local to this call site, so each section's
        // dialog opens independently.
        val showConfirmDialog = remember { mutableStateOf(false) }
        ConfirmDialog(
            visible = showConfirmDialog.value,
            onConfirm = remember(onAction, userProfile) {
                // Rebuilt only when onAction or userProfile changes; the flag state is passed in,
                // and the code 2 sets this callback apart from the sections' 1 and 0.
                BulkPredictionCallback(onAction, userProfile, showConfirmDialog, 2)
            }::invoke,
            onDismiss = { showConfirmDialog.value = false },
            content = {
                TextButton(onClick = { showConfirmDialog.value = false }) { Text(stringResource(android.R.string.cancel)) }
            },
            title = { Text(stringResource(R.string.bulk_delete_title, feedCount)) },
        )
        // Tapping the icon only opens the dialog; the bulk action waits for confirm.
        IconButton(onClick = { showConfirmDialog.value = true }) { Icon(painterResource(R.drawable.ic_delete), contentDescription = null) }
    }

    @Composable
    fun PublicFeedSection(
        onAction: (Any) -> Unit,
        userProfile: UserProfile,
        feedCount: Int,
    ) {
        // Same dialog wiring as ActionBar; only the callback code, the title string and the icon
        // differ.
        val showConfirmDialog = remember { mutableStateOf(false) }
        ConfirmDialog(
            visible = showConfirmDialog.value,
            onConfirm = remember(onAction, userProfile) {
                BulkPredictionCallback(onAction, userProfile, showConfirmDialog, 1)
            }::invoke,
            onDismiss = { showConfirmDialog.value = false },
            content = {
                TextButton(onClick = { showConfirmDialog.value = false }) { Text(stringResource(android.R.string.cancel)) }
            },
            title = { Text(stringResource(R.string.bulk_hide_title, feedCount)) },
        )
        IconButton(onClick = { showConfirmDialog.value = true }) { Icon(painterResource(R.drawable.ic_visibility_off), contentDescription = null) }
    }

    @Composable
    fun PrivateFeedSection(
        onAction: (Any) -> Unit,
        userProfile: UserProfile,
        feedCount: Int,
    ) {
        // Same wiring again, with callback code 0, the show title and the visibility icon.
        val showConfirmDialog = remember { mutableStateOf(false) }
        ConfirmDialog(
            visible = showConfirmDialog.value,
            onConfirm = remember(onAction, userProfile) {
                BulkPredictionCallback(onAction, userProfile, showConfirmDialog, 0)
            }::invoke,
            onDismiss = { showConfirmDialog.value = false },
            content = {
                TextButton(onClick = { showConfirmDialog.value = false }) { Text(stringResource(android.R.string.cancel)) }
            },
            title = { Text(stringResource(R.string.bulk_show_title, feedCount)) },
        )
        IconButton(onClick = { showConfirmDialog.value = true }) { Icon(painterResource(R.drawable.ic_visibility), contentDescription = null) }
    }

    @Composable
    fun FeedHeader(
        onAction: (Any) -> Unit,
        messageCount: Int,
    ) {
        // A tap anywhere on the row runs SelectionActions built with 1, and that object is
        // remembered per onAction.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.clickable(
                onClick = remember(onAction) {
                    SelectionActions(onAction, 1)
                }::invoke
            )
        ) {
            // The box is always drawn checked, so the only change a user can make is to uncheck
            // it, which sends UnselectAll.
            Checkbox(checked = true, onCheckedChange = { onAction(PredictionAction.UnselectAll) })

            Text(
                text = stringResource(R.string.feed_title, messageCount),
                style = MaterialTheme.typography.body1.copy(
                    fontWeight = FontWeight.Bold
                ),
            )
        }
    }
}
