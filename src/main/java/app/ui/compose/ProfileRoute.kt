/*
 * Renders a user profile screen plus reusable pieces for profile headers, boxed content and Lora
 * chips. ProfileRoute reads the profile, follow stats and current route from the handler's state
 * holder. It passes them, with callbacks, into ProfileCard, which lays out the header, actions and
 * tabs. A local flag opens a stats dialog: a follow request from the actions sets it and
 * dismissing the dialog clears it. LoraItem keeps its own copy of the weight, so its label follows
 * edits in LoraCard while only the final value reaches the caller.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.core.formatFloat
import com.telvorix.alledor.domain.model.Lora
import com.telvorix.alledor.domain.model.UserProfile

@Composable
fun ProfileRoute(handler: PredictionHandler) {
    // The cast throws a ClassCastException unless the handler is a BaseViewModels; each following
    // value is one field selected out of that holder's state.
    val state = (handler as BaseViewModels).stateHolder
    val profile = state.collectMappedWithLifecycle { it.userProfile }
    val stats = state.collectMappedWithLifecycle { it.followStats }
    val route = state.collectMappedWithLifecycle { it.currentRoute }
    // Starts false, so no dialog shows on first composition; only the actions' follow request
    // turns it on, and only the dialog's dismiss turns it off.
    var showDialog by remember { mutableStateOf(false) }
    ProfileCard(
        profile = profile,
        route = route,
        enabled = showDialog,
        dialogContent = { ProfileStats(profile, stats, handler::onShowFollowers, handler::onShowFollowing, handler::onFollowRequest) },
        onClick = { handler.onProfileView(profile) },
        onFollowersClick = { handler.onShowFollowers(profile) },
        onFollowingClick = { handler.onShowFollowing(profile) },
        onDismiss = { showDialog = false },
        actions = { ProfileActions(profile, stats, onFollowRequest = { showDialog = true }) },
    )
}

/**
 * Places the header and actions side by side with the tabs beneath, and shows dialogContent in a
 * Dialog while enabled is true; it holds no state itself and reports every event through the
 * lambdas.
 */
@Composable
private fun ProfileCard(
    profile: UserProfile,
    route: ScreenRoute,
    enabled: Boolean,
    dialogContent: @Composable () -> Unit,
    onClick: () -> Unit,
    onFollowersClick: () -> Unit,
    onFollowingClick: () -> Unit,
    onDismiss: () -> Unit,
    actions: @Composable () -> Unit,
) = Surface(
    modifier = Modifier.applyDimensionConstraint(InsetSide.Start).applyTrailingSizeConstraint(InsetSide.Start),
) {
    Column {
        Row {
            UserProfileHeader(
                modifier = Modifier.clickable(onClick = onClick),
                profile = profile,
            )
            actions()
        }
        ProfileTabs(route = route, onFollowersClick = onFollowersClick, onFollowingClick = onFollowingClick)
    }
    if (enabled) {
        // Dialog opens its own window, so its place inside the Surface does not change the card's
        // layout.
        Dialog(onDismissRequest = onDismiss) {
            dialogContent()
        }
    }
}

@Composable
fun UserProfileHeader(modifier: Modifier = Modifier, profile: UserProfile) {
    // Picks the first non-empty handle: user name "alice" gives "@alice"; with no user name the
    // display name is used; with neither, id "abc123" gives "@anon_abc12", and take(5) keeps a
    // shorter id whole.
    val userName = when {
        profile.userName.isNotEmpty() -> "@" + profile.userName
        profile.displayName.isNotEmpty() -> "@" + profile.displayName
        else -> "@anon_" + profile.id.take(5)
    }
    // Long names go on two lines, each cut to 20 characters.
    if (userName.length + profile.displayName.length > 20) {
        // Example: "@alice" (6) plus "Alice Wonderland" (16) makes 22, so this Column is used, and
        // since neither part reaches 20 both show in full. The cut is made with substring, so it
        // adds no ellipsis itself; Ellipsis only applies if the text still overflows its width.
        Column(modifier) {
            Text(
                text = profile.displayName.let { if (it.length >= 20) it.substring(0 until 20) else it },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = if (userName.length >= 20) userName.substring(0 until 20) else userName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    } else {
        Row(modifier) {
            // With an empty display name only the handle shows, and the 4dp spacer is skipped too,
            // so the row starts with no gap.
            if (profile.displayName.isNotEmpty()) {
                Text(
                    text = profile.displayName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.size(4.dp))
            }
            Text(
                text = userName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

@Composable
fun ContentBox(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // isTraversalGroup makes accessibility services read this box's children together before
    // moving on. The inner order matters: clipping before the background rounds the coloured area,
    // and padding after it keeps the 16dp inside the colour.
    Box(modifier = modifier.semantics { isTraversalGroup = true }) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.secondaryContainer)
                .padding(16.dp),
        ) {
            content()
        }
    }
}

@Composable
fun AboutScreen(handler: PredictionHandler) {
    // Same cast as ProfileRoute, so this throws unless the handler is a BaseViewModels.
    SettingsContent(
        diagnostics = (handler as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.diagnostics },
    )
}

@Composable
private fun WeightValueLabel(weight: Float, onClick: () -> Unit) {
    // Keyed on onClick, so the wrapper is rebuilt only when a different callback arrives.
    val onLabelClick = remember(onClick) { { onClick() } }
    Column(modifier = Modifier.clickable(onClick = onLabelClick)) {
        // size(32.dp) fixes the label to the same square however long the formatted text is.
        Text(
            text = formatFloat(weight, 1),
            modifier = Modifier.size(32.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

@Composable
fun LoraItem(
    lora: Lora?,
    selected: Boolean,
    enabled: Boolean,
    weight: Float,
    promptText: String,
    onUpdateWeight: (Float) -> Unit,
    onTriggerWordSelected: (String, Boolean) -> Unit,
    onClick: () -> Unit,
) {
    Box {
        // Not keyed, so the open or closed state survives new weight or lora values.
        var showDetails by remember { mutableStateOf(false) }
        // Keyed on weight: a new weight from the caller resets this local copy, while edits inside
        // LoraCard change only the copy.
        val weightState = remember(weight) { mutableFloatStateOf(weight) }
        val chipModifier = Modifier
            .height(32.dp)
            .clickable { if (enabled) showDetails = !showDetails else onClick() }
        // The chip's selected look follows enabled, and its enabled state follows selected. When
        // enabled, a tap toggles the details card; otherwise it calls onClick, and chipModifier's
        // clickable makes the same choice.
        FilterChip(
            selected = enabled,
            onClick = { if (enabled) showDetails = !showDetails else onClick() },
            label = { Text(text = lora?.name.orEmpty()) },
            modifier = chipModifier,
            enabled = selected,
            leadingIcon = {
                if (enabled) {
                    // Shown only when enabled; tapping it toggles the details only if selected and
                    // otherwise does nothing.
                    WeightValueLabel(
                        weight = weightState.floatValue,
                        onClick = { if (selected) showDetails = !showDetails },
                    )
                }
            },
            trailingIcon = { Icon(Icons.Default.ArrowDropDown, contentDescription = null) },
        )
        // A disabled chip takes no clicks, so an overlay passes them on.
        if (!selected) {
            // Declared after the chip, so it is drawn over it at the same size and receives taps
            // first.
            Box(modifier = Modifier.matchParentSize().clickable { onClick() })
        }
        AnimatedVisibility(
            visible = showDetails,
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            // A null lora falls back to Lora() here and to an empty label on the chip.
            // onUpdateWeight moves the live value shown in the label, while onFinalUpdateWeight
            // gets the caller's callback.
            LoraCard(
                lora = lora ?: Lora(),
                promptText = promptText,
                strength = weightState.floatValue,
                onUpdateWeight = { weightState.floatValue = it },
                onFinalUpdateWeight = onUpdateWeight,
                onTriggerWordSelected = onTriggerWordSelected,
            )
        }
    }
}
