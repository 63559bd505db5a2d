/*
 * Builds the ControlNets section of the prompt editor: a titled panel with an info link and four
 * collapsible entries, one for the init image and one each for the canny, depth and openpose
 * guides. PredictionControlNets reads the current prediction and decides which entries start open.
 * It keeps those four flags in one remembered state, which ControlNetPanel reads and replaces as a
 * whole. Each entry's body is passed in as a composable, and the bodies send their edits to the
 * prediction handler as PromptUpdate values.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.Controlnet
import com.telvorix.alledor.domain.model.Prediction

/**
 * A caption row that opens uri in the platform's URI handler when any part of it, icon or text, is
 * tapped.
 */
@Composable
fun ImageCaption(text: String, uri: String) {
    val handler = LocalUriHandler.current

    Row(
        modifier = Modifier.clickable { handler.openUri(uri) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        LinkIcon(modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.size(4.dp))
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The panel keeps no state of its own: the four open flags come in through controlNetViewState,
 * and every toggle reports a whole new state through onControlNetViewState.
 */
@Composable
fun ControlNetPanel(
    controlNetViewState: ControlNetViewState,
    onControlNetViewState: (ControlNetViewState) -> Unit,
    initImage: @Composable () -> Unit,
    canny: @Composable () -> Unit,
    depth: @Composable () -> Unit,
    openpose: @Composable () -> Unit
) {
    Row {
        Spacer(modifier = Modifier.size(8.dp))
        Column {
            val handler = LocalUriHandler.current
            val infoUrl = stringResource(id = R.string.controlnet_info_url)
            Row(modifier = Modifier.clickable { handler.openUri(infoUrl) }) {
                Text(
                    text = stringResource(id = R.string.controlnets)
                )
                Spacer(modifier = Modifier.size(4.dp))
                LinkIcon(modifier = Modifier.size(20.dp))
            }

            Spacer(modifier = Modifier.size(8.dp))
            // ControlNetViewState is built positionally as (canny, depth, openpose, initImage)
            // throughout this file. Each entry passes the other three current flags unchanged and
            // puts its own new value in its slot, which is last here.
            MenuItem(
                icon = R.drawable.outline_image_24,
                title = stringResource(id = R.string.init_image_process_edge),
                checked = controlNetViewState.initImage,
                onStateChange = { onControlNetViewState(ControlNetViewState(controlNetViewState.canny, controlNetViewState.depth, controlNetViewState.openpose, it)) },
                content = { initImage() }
            )
            MenuItem(
                icon = R.drawable.video_vintage,
                title = stringResource(id = R.string.canny_process_edge),
                checked = controlNetViewState.canny,
                onStateChange = { onControlNetViewState(ControlNetViewState(it, controlNetViewState.depth, controlNetViewState.openpose, controlNetViewState.initImage)) },
                content = { canny() }
            )
            MenuItem(
                icon = R.drawable.depth,
                title = stringResource(id = R.string.depth_process_edge),
                checked = controlNetViewState.depth,
                onStateChange = { onControlNetViewState(ControlNetViewState(controlNetViewState.canny, it, controlNetViewState.openpose, controlNetViewState.initImage)) },
                content = { depth() }
            )
            MenuItem(
                icon = R.drawable.openpose,
                title = stringResource(id = R.string.openpose_process_edge),
                checked = controlNetViewState.openpose,
                onStateChange = { onControlNetViewState(ControlNetViewState(controlNetViewState.canny, controlNetViewState.depth, it, controlNetViewState.initImage)) },
                content = { openpose() }
            )
        }
    }
}

@Composable
fun PredictionControlNets(predictionHandler: PredictionHandler) {
    // The handler must also be a BaseViewModels, since its stateHolder is read here; any other
    // implementation makes this cast throw ClassCastException.
    val predictionViewModel = predictionHandler as BaseViewModels
    val prediction: Prediction = predictionViewModel.stateHolder.collectMappedWithLifecycle { it.currentPrediction }
    val aspectRatio = prediction.prompt.aspectRatio
    // Each guide is looked up by its preprocessor name and used both for its open flag and for the
    // body of its entry.
    val canny = prediction.prompt.getControlnet("canny")
    val depth = prediction.prompt.getControlnet("depth")
    val openpose = prediction.prompt.getControlnet("openpose")
    // The state is keyed on prediction, so a different prediction rebuilds the flags from its
    // data. Between changes, the user's toggles survive recomposition.
    val controlNetState = remember(prediction) {
        // An entry starts open when it already has content. For example, canny with an empty
        // image_url but a non-empty processed_image_url gives true, and an empty init_image gives
        // false.
        mutableStateOf(
            ControlNetViewState(
                canny.image_url.isNotEmpty() || canny.processed_image_url.isNotEmpty(),
                depth.image_url.isNotEmpty() || depth.processed_image_url.isNotEmpty(),
                openpose.image_url.isNotEmpty() || openpose.processed_image_url.isNotEmpty(),
                prediction.prompt.init_image.isNotEmpty()
            )
        )
    }

    // Toggles write straight into controlNetState, and that change recomposes the panel with the
    // new flags.
    ControlNetPanel(
        controlNetViewState = controlNetState.value,
        onControlNetViewState = { newState -> controlNetState.value = newState },
        initImage = {
            InitImageContent(predictionHandler = predictionHandler)
        },
        canny = {
            ControlnetPreProcessor(
                controlnet = canny,
                aspectRatio = aspectRatio,
                predictionHandler = predictionHandler
            )
        },
        depth = {
            ControlnetPreProcessor(
                controlnet = depth,
                aspectRatio = aspectRatio,
                predictionHandler = predictionHandler
            )
        },
        openpose = {
            ControlnetPreProcessor(
                controlnet = openpose,
                aspectRatio = aspectRatio,
                predictionHandler = predictionHandler
            )
        }
    )
}

/**
 * The info link's icon beside a panel's title.
 */
@Composable
fun LinkIcon(modifier: Modifier) {
    Icon(Icons.Filled.Info, contentDescription = null, modifier = modifier)
}

/**
 * The prompt's init image with a button that removes it.
 */
@Composable
fun InitImageContent(predictionHandler: PredictionHandler) {
    // Reads the prompt from the state holder, so the card follows the stored init image; the same
    // BaseViewModels cast rule applies.
    val prompt = (predictionHandler as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.currentPrediction.prompt }
    // Removing the image sends an empty init image, which PredictionControlNets treats as no init
    // image when it next builds its flags.
    imageCard(prompt.init_image, prompt.aspectRatio, onClick = { predictionHandler.updatePrompt(PromptUpdate.InitImage("")) })
}

/**
 * One preprocessor's guide: the ways to pick its image (or a URL, in the URL picker), then the
 * image with its processed map and the strength slider, and a button that removes it.
 */
@Composable
fun ControlnetPreProcessor(controlnet: Controlnet, aspectRatio: Float, predictionHandler: PredictionHandler) {
    // These states are remembered without keys, so they last while this preprocessor stays
    // composed. The URL handler receives the state objects themselves, so it can change them.
    val urlState = remember { mutableStateOf("") }
    val showUrlPicker = remember { mutableStateOf(false) }
    // URL entry starts allowed, and its current value is what the image source picker receives.
    val allowUrl = remember { mutableStateOf(true) }
    showControlnetCard(
        controlnet,
        aspectRatio,
        onSelectImage = {},
        onStrengthChange = {
            showStrengthSlider(controlnet.scale, 1f) {
                // The new scale is sent under this guide's preprocessor name, so only that guide's
                // strength changes.
                predictionHandler.updatePrompt(PromptUpdate.ControlnetScale(controlnet.preprocessor, it))
            }
        },
        onDone = { UrlPicker(urlState.value, ControlnetUrlHandler(predictionHandler, controlnet, urlState, showUrlPicker, allowUrl)) },
        hasImage = showUrlPicker.value,
        removeImage = {
            imageSourcePicker(predictionHandler::selectImage, allowUrl.value, app.core.Controlnet(controlnet.preprocessor), { showUrlPicker.value = true }, true)
        },
        onDelete = { predictionHandler.updatePrompt(PromptUpdate.ControlnetDelete(controlnet.preprocessor)) }
    )
}
