/*
 * Builds the Compose pieces of an image screen: a tappable prompt for picking an image, a row of
 * actions for a shown image, a check-mark option button, and a two-column layout for seven
 * caller-supplied slots. User actions leave through the callbacks passed in. The action row keeps
 * its own remembered state: a scale that pulses the publish button, and flags that open the delete
 * confirmation and the share menu.
 */
package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.IconToggleButton as ToggleIconButton

/**
 * The whole column is the tap target, and each tap calls onSelectImage with true, never false.
 */
@Composable
fun ImagePickerPrompt(onSelectImage: (Boolean) -> Unit) {
    Column(
        modifier = Modifier.clickable { onSelectImage(true) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no content description, so screen readers rely on the label text below it.
        Icon(
            painter = painterResource(2131230923),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = stringResource(2131886349), style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * The preview wraps the prompt in a surface with 8 dp of top padding and passes a callback that
 * does nothing.
 */
@Composable
fun ImagePickerPromptPreview() {
    ContentSurface(Modifier.padding(top = 8.dp)) {
        ImagePickerPrompt(onSelectImage = {})
    }
}

/**
 * Lays the actions out evenly across the full width. The enabled flag reaches only the edit
 * toggle, and loading goes only to PublishButton.
 */
@Composable
fun ImageActionsPanel(
    visible: Boolean,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onShareImage: () -> Unit,
    onShareLink: () -> Unit,
    onDownload: () -> Unit,
    onPublish: () -> Unit,
    onReportImage: () -> Unit,
    loading: Boolean,
    enabled: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Animatable is remembered, so the scale keeps its value across recompositions and
        // starts at 1.
        val publishScale = remember { Animatable(1f) }
        // The effect restarts whenever visible changes. When it turns true, the two suspending
        // animateTo calls run one after the other, so the scale goes 1 to 1.2 and back to 1 as a
        // single pulse. When it turns false, the scale is left unchanged.
        LaunchedEffect(visible) {
            if (visible) {
                publishScale.animateTo(1.2f)
                publishScale.animateTo(1f)
            }
        }
        // The publish button follows the animated scale.
        PublishButton(
            Modifier.size(24.dp).graphicsLayer {
                // The value is read inside the graphicsLayer block, so each animation frame
                // updates the layer without recomposing the row.
                scaleX = publishScale.value
                scaleY = publishScale.value
            },
            loading,
            onPublish
        )
        // DeleteConfirmation reads this flag. The delete box's click only sets it to true, so
        // onDelete is never called directly from the row.
        val showDeleteDialog = remember { mutableStateOf(false) }
        // Because checked is fixed at true, every tap simply calls onEdit.
        ToggleIconButton(checked = true, onCheckedChange = { onEdit() }, enabled = enabled) {
            Icon(Icons.Default.Edit, contentDescription = null)
        }
        ActionIconButton(onClick = { onDownload() }) {
            Icon(Icons.Default.Download, contentDescription = null)
        }
        IconActionBox(
            modifier = Modifier.size(24.dp),
            content = {
                Icon(Icons.Default.Delete, contentDescription = null)
                DeleteConfirmation(showDeleteDialog, onDelete)
            },
            onClick = { showDeleteDialog.value = true }
        )
        // The share menu follows the same pattern: a remembered flag that the toggle sets and
        // ShareMenu reads.
        val showShareMenu = remember { mutableStateOf(false) }
        // Tapping the toggle only opens the menu. The share and report callbacks are reached
        // through ShareMenu.
        ToggleIconButton(checked = true, onCheckedChange = { showShareMenu.value = true }) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
            ShareMenu(onShareImage, onShareLink, onReportImage, showShareMenu)
        }
    }
}

/**
 * The preview passes visible as false, so no pulse runs, and sets both loading and enabled to
 * true.
 */
@Composable
fun ImageActionsPanelPreview() {
    ImageActionsPanel(false, {}, {}, {}, {}, {}, {}, {}, true, true)
}

/**
 * The check icon appears only when selected is true. Clicks and the enabled state are handed to
 * ActionSurface.
 */
@Composable
fun OptionButton(modifier: Modifier, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    ActionSurface(modifier = modifier, enabled = enabled, onClick = onClick) {
        if (selected) {
            Icon(Icons.Default.Check, contentDescription = null)
        }
    }
}

/**
 * Splits the width 65 to 35 between two columns, and every slot receives a fillMaxWidth modifier.
 */
@Composable
fun TwoColumnSlotLayout(
    first: @Composable (Modifier) -> Unit,
    second: @Composable (Modifier) -> Unit,
    third: @Composable (Modifier) -> Unit,
    fourth: @Composable (Modifier) -> Unit,
    fifth: @Composable (Modifier) -> Unit,
    sixth: @Composable (Modifier) -> Unit,
    seventh: @Composable (Modifier) -> Unit
) {
    val sideContent: @Composable (Modifier) -> Unit = { modifier -> Spacer(modifier) }
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        // The left column scrolls vertically when the slots are taller than the available height.
        Column(
            modifier = Modifier.weight(0.65f).fillMaxHeight().padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            first(Modifier.fillMaxWidth())
            second(Modifier.fillMaxWidth())
            // The seventh slot is placed between the second and the third.
            seventh(Modifier.fillMaxWidth())
            third(Modifier.fillMaxWidth())
            fourth(Modifier.fillMaxWidth())
            fifth(Modifier.fillMaxWidth())
            sixth(Modifier.fillMaxWidth())
        }
        // The right column holds only sideContent, which is a Spacer, so it leaves 35 percent of
        // the width empty.
        Column(
            modifier = Modifier.weight(0.35f).fillMaxHeight().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            sideContent(Modifier.fillMaxWidth())
        }
    }
}
