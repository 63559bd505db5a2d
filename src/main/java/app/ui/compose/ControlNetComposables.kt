package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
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
import com.telvorix.alledor.domain.model.Prediction

/**
 * The whole row, icon and text, opens the URI when clicked.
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
 * Lists four toggleable sections; each toggle reports a copy of the whole state with one flag
 * changed, and the caller decides whether to keep it.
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
            // Tapping the heading or its icon opens the info URL from resources.
            Row(modifier = Modifier.clickable { handler.openUri(infoUrl) }) {
                Text(
                    text = stringResource(id = R.string.controlnets)
                )
                Spacer(modifier = Modifier.size(4.dp))
                LinkIcon(modifier = Modifier.size(20.dp))
            }

            Spacer(modifier = Modifier.size(8.dp))
            MenuItem(
                icon = R.drawable.outline_image_24,
                title = stringResource(id = R.string.init_image_process_edge),
                checked = controlNetViewState.initImage,
                onStateChange = { onControlNetViewState(controlNetViewState.copy(initImage = it)) },
                content = { initImage() }
            )
            MenuItem(
                icon = R.drawable.video_vintage,
                title = stringResource(id = R.string.canny_process_edge),
                checked = controlNetViewState.canny,
                onStateChange = { onControlNetViewState(controlNetViewState.copy(canny = it)) },
                content = { canny() }
            )
            MenuItem(
                icon = R.drawable.depth,
                title = stringResource(id = R.string.depth_process_edge),
                checked = controlNetViewState.depth,
                onStateChange = { onControlNetViewState(controlNetViewState.copy(depth = it)) },
                content = { depth() }
            )
            MenuItem(
                icon = R.drawable.openpose,
                title = stringResource(id = R.string.openpose_process_edge),
                checked = controlNetViewState.openpose,
                onStateChange = { onControlNetViewState(controlNetViewState.copy(openpose = it)) },
                content = { openpose() }
            )
        }
    }
}

/**
 * The handler must also be a BaseViewModels, since the cast fails otherwise.
 */
@Composable
fun PredictionControlNets(predictionHandler: PredictionHandler) {
    val predictionViewModel = predictionHandler as BaseViewModels
    val prediction: Prediction = predictionViewModel.stateHolder.collectStateWithLifecycle { it.currentPrediction }
    // Remembered per handler so the same lambda instance reaches each preprocessor across
    // recompositions.
    val onAction = remember(predictionHandler) {
        { model: CurrentModel ->
            predictionHandler.onModelChanged(
                model
            )
        }
    }
    val isCurrentModelDefault = predictionViewModel.stateHolder.collectStateWithLifecycle { it.isCurrentModelDefault }
    val aspectRatio = prediction.prompt.aspectRatio
    val canny = prediction.prompt.getControlnet("canny")
    val depth = prediction.prompt.getControlnet("depth")
    val openpose = prediction.prompt.getControlnet("openpose")
    // Keyed on prediction, so toggles made in the panel last only until a new prediction arrives,
    // then are rebuilt from its URLs.
    val controlNetState = remember(prediction) {
        mutableStateOf(
            ControlNetViewState(
                canny = canny.image_url.isNotEmpty() || canny.processed_image_url.isNotEmpty(),
                depth = depth.image_url.isNotEmpty() || depth.processed_image_url.isNotEmpty(),
                openpose = openpose.image_url.isNotEmpty() || openpose.processed_image_url.isNotEmpty(),
                initImage = prediction.prompt.init_image.isNotEmpty()
            )
        )
    }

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
                predictionHandler = predictionHandler,
                onModelChanged = onAction,
                isCurrentModelDefault = isCurrentModelDefault
            )
        },
        depth = {
            ControlnetPreProcessor(
                controlnet = depth,
                aspectRatio = aspectRatio,
                predictionHandler = predictionHandler,
                onModelChanged = onAction,
                isCurrentModelDefault = isCurrentModelDefault
            )
        },
        openpose = {
            ControlnetPreProcessor(
                controlnet = openpose,
                aspectRatio = aspectRatio,
                predictionHandler = predictionHandler,
                onModelChanged = onAction,
                isCurrentModelDefault = isCurrentModelDefault
            )
        }
    )
}
