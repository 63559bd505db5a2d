/*
 * Builds a three-section panel for a PredictionHandler, reading state by casting it to
 * BaseViewModels and mapping its stateHolder onto fields of currentPrediction.prompt. LoraColumn
 * passes three section lambdas to LoraStats, which stacks them under bold headings separated by
 * dividers. Each section chooses what to show through a small switch composable. LoraLayout
 * switches on init_image, LoraButton on mask_image, and LoraChoice on example_image. Clearing an
 * image calls updatePrompt with an empty string, and picking a mask calls selectImage. Each
 * section keeps its own remembered state and hands the same instances to the lambdas it builds, so
 * they share values across recompositions.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.core.ImageSelectionPreset
import app.viewmodel.DefaultDrawing
import app.viewmodel.Drawing
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.logic.PromptUpdate

@Composable
fun LoraLayout(
    warning: @Composable () -> Unit,
    collapsed: @Composable () -> Unit,
    expandedContent: @Composable () -> Unit,
    isExpanded: Boolean,
    showWarning: Boolean
) {
    // Exactly one of expandedContent or collapsed is rendered, and the warning is added after it,
    // so a warning can appear under either branch.
    if (isExpanded) {
        expandedContent()
    } else {
        collapsed()
    }

    if (showWarning) {
        warning()
    }
}

@Composable
fun LoraStatePanel(
    controller: PredictionHandler,
    expandedContent: @Composable () -> Unit
) {
    // These remembered states live here so that initImageContent and LoraEntryView receive the
    // same loadingState instance, whose value also decides showWarning below.
    val warningMessage = remember { mutableStateOf("") }
    val loadingState = remember { mutableStateOf(false) }
    val visibilityState = remember { mutableStateOf(true) }
    // Throws ClassCastException unless the handler is a BaseViewModels, since the state is
    // read from that type.
    val uiState = (controller as BaseViewModels).stateHolder
    // This is true only when init_image is non-empty; an empty string gives false, so the
    // collapsed entry view shows instead of expandedContent.
    val expanded = uiState.collectMappedWithLifecycle { it.currentPrediction.prompt.init_image.isNotEmpty() }
    val isSupported = uiState.collectMappedWithLifecycle { it.showImagesButton }

    LoraLayout(
        warning = initImageContent(controller, warningMessage, loadingState, visibilityState),
        collapsed = { LoraEntryView(controller, isSupported, loadingState) },
        expandedContent = expandedContent,
        isExpanded = expanded,
        showWarning = loadingState.value
    )
}

@Composable
fun LoraColumn(
    controller: PredictionHandler,
    expandedContent: @Composable () -> Unit
) {
    LoraStats(
        first = { LoraStatePanel(controller, expandedContent) },
        second = { LoraWarning(controller) },
        third = { LoraMainPage(controller) }
    )
}

@Composable
fun LoraStats(
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
    third: @Composable () -> Unit
) {
    Column {
        // A single bold titleMedium style is computed once and reused for all three section
        // headings.
        val titleStyle = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.padding(end = 8.dp)) { InfoIconBadge {
                Icon(Icons.Default.Settings, contentDescription = null)
            } }
            Text(stringResource(2131886619), style = titleStyle)
        }
        Spacer(Modifier.height(8.dp))
        // Every section row fills the width and centres its content horizontally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) { first() }
        Spacer(Modifier.height(4.dp))
        HorizontalDivider(Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        Text(stringResource(2131886620), style = titleStyle)
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) { second() }
        Spacer(Modifier.height(4.dp))
        HorizontalDivider(Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        Text(stringResource(2131886621), style = titleStyle)
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) { third() }
    }
}

@Composable
fun LoraButton(
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    isEnabled: Boolean
) {
    // When enabled the supplied content shows; when disabled an ImagePickerPrompt wired to onClick
    // takes its place.
    if (isEnabled) {
        content()
    } else {
        ImagePickerPrompt { onClick() }
    }
}

@Composable
fun LoraWarning(controller: PredictionHandler) {
    val uiState = (controller as BaseViewModels).stateHolder
    // The mask_image string does two jobs: it drives the visibility test below and is passed to
    // imageCard together with aspectRatio.
    val warningMessage = uiState.collectMappedWithLifecycle { it.currentPrediction.prompt.mask_image }
    val warningOpacity = uiState.collectMappedWithLifecycle { it.currentPrediction.prompt.aspectRatio }
    // For example, an empty mask_image makes isEnabled false, so LoraButton shows the picker
    // prompt, whose click calls selectImage.
    val isWarningVisible = warningMessage.isNotEmpty()
    val content: @Composable () -> Unit = {
        imageCard(warningMessage, warningOpacity, onClick = { controller.updatePrompt(PromptUpdate.MaskImage("")) })
    }
    // Keying remember on controller keeps the same function instance across recompositions until a
    // different controller is passed.
    val onClick = remember(controller) {
        fun() {
            controller.selectImage(ImageSelection(Drawing(DefaultDrawing), ImageSelectionPreset))
        }
    }

    LoraButton(
        content = content,
        onClick = onClick,
        isEnabled = isWarningVisible
    )
}

@Composable
fun LoraChoice(
    lorasHolder: @Composable () -> Unit,
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
    useFirst: Boolean,
    showSecond: Boolean
) {
    // useFirst takes priority over everything else; second is only ever shown alongside first,
    // never on its own.
    if (useFirst) {
        lorasHolder()
    } else {
        first()
        if (showSecond) {
            second()
        }
    }
}

@Composable
fun LoraMainPage(controller: PredictionHandler) {
    // This Boolean starts false, so second stays hidden at first. The same instance goes to both
    // LoraEmptyState and exampleImageContent and also sets showSecond.
    val warningMessage = remember { mutableStateOf(false) }
    val loadingState = remember { mutableStateOf(true) }
    // The empty string starts here and is handed to exampleImageContent as its url state.
    val visibilityState = remember { mutableStateOf("") }
    val uiState = (controller as BaseViewModels).stateHolder
    // When example_image is non-empty, LoraMessage is shown; otherwise the empty state is shown,
    // with the example content optionally beneath it.
    val isSupported = uiState.collectMappedWithLifecycle { it.currentPrediction.prompt.example_image.isNotEmpty() }
    val expanded = uiState.collectMappedWithLifecycle { it.showImagesButton }
    val lorasHolder: @Composable () -> Unit = { LoraMessage(controller) }
    val first: @Composable () -> Unit = {
        LoraEmptyState(controller, expanded, warningMessage)
    }
    val second: @Composable () -> Unit = {
        exampleImageContent(controller, visibilityState, warningMessage, loadingState)()
    }

    LoraChoice(
        lorasHolder = lorasHolder,
        first = first,
        second = second,
        useFirst = isSupported,
        showSecond = warningMessage.value
    )
}

@Composable
fun LoraMessage(controller: PredictionHandler) {
    val uiState = (controller as BaseViewModels).stateHolder
    val warningOpacity = uiState.collectMappedWithLifecycle { it.currentPrediction.prompt.aspectRatio }
    val warningMessage = uiState.collectMappedWithLifecycle { it.currentPrediction.prompt.example_image }
    val onClick = remember(controller) {
        fun() {
            // Writing an empty example_image makes isSupported false in LoraMainPage, which
            // switches that section back to the empty state.
            controller.updatePrompt(PromptUpdate.ExampleImage(""))
        }
    }

    imageCard(warningMessage, warningOpacity, onClick = onClick)
}
