/*
 * Builds a screen for cropping a picked image. CropScreen reads the crop view state from the
 * host's state holder, keeps local flags for the rotate menu, the rotation toggle and a pending
 * crop request, and hands four content slots to CropPanel. CropPanel lays those slots over the
 * image in a vertical or horizontal arrangement. ImageViewer decodes the image at no more than
 * screen size and shows it in an ImageCropper whose aspect ratio comes from the size picked in
 * CropOptions. Pressing the crop button sets the request flag; when the cropper returns a bitmap,
 * CropScreen clears the flag, emits the bitmap as an image selection and navigates back.
 */
package app.ui.compose

import com.telvorix.alledor.R
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import android.util.DisplayMetrics
import android.content.Context
import app.viewmodel.Bitmap
import com.smarttoolfactory.cropper.AspectRatio
import com.smarttoolfactory.cropper.CropProperties
import com.smarttoolfactory.cropper.ImageCropper
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.use_case.UriToBitmapUseCase
import kotlinx.coroutines.launch
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The button is enabled only while checked is false, so once a crop is requested it stays disabled
 * until the caller clears the flag.
 */
@Composable
fun ToggleButton(
    modifier: Modifier,
    checked: Boolean,
    onClick: () -> Unit,
) {
    Button(onClick, modifier, enabled = !checked) { Text(stringResource(R.string.crop_image)) }
}

/**
 * Both layouts receive the same slots. Only a layout equal to DefaultOnboardingLayout gets the
 * vertical arrangement; every other value gets the horizontal one.
 */
@Composable
fun CropPanel(
    cropViewState: CropViewState,
    checked: Boolean,
    leadingContent: @Composable () -> Unit,
    titleContent: @Composable () -> Unit,
    controlsContent: @Composable (Modifier) -> Unit,
    imageContent: @Composable () -> Unit,
) {
    if (cropViewState.layout == DefaultOnboardingLayout) {
        VerticalControls(checked, imageContent, leadingContent, controlsContent, titleContent)
    } else {
        HorizontalControls(checked, imageContent, leadingContent, controlsContent, titleContent)
    }
}

@Composable
fun HorizontalControls(
    checked: Boolean,
    imageContent: @Composable () -> Unit,
    leadingContent: @Composable () -> Unit,
    controlsContent: @Composable (Modifier) -> Unit,
    titleContent: @Composable () -> Unit,
) {
    Box(
        Modifier.fillMaxSize(1f),
        contentAlignment = Alignment.Center,
    ) {
        // The image is drawn first, so the row of controls after it is drawn on top of the image.
        imageContent()
        Row(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Weights sum to 1 in both states: when checked, 0.75 for this column and 0.25 for the
            // controls; otherwise 0.25 here, a 0.5 gap and 0.25 for the controls, which gives a
            // quarter, a half and a quarter of the width.
            Column(
                Modifier
                    .weight(if (checked) 0.75f else 0.25f)
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.75f), CircleShape)
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Bottom,
            ) {
                leadingContent()
                titleContent()
            }
            if (!checked) {
                Spacer(Modifier.weight(0.5f))
            }
            // fillMaxHeight stretches this column to the box's full height, so the Bottom
            // arrangement puts the controls at the bottom edge.
            Column(
                Modifier
                    .fillMaxHeight(1f)
                    .padding(bottom = 16.dp)
                    .weight(0.25f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                controlsContent(Modifier.fillMaxWidth(0.8f))
            }
        }
    }
}

@Composable
fun VerticalControls(
    checked: Boolean,
    imageContent: @Composable () -> Unit,
    leadingContent: @Composable () -> Unit,
    controlsContent: @Composable (Modifier) -> Unit,
    titleContent: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize(1f)) {
        imageContent()
        // The options panel is drawn over the image and pinned to its bottom centre on a
        // translucent surface.
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.75f), CircleShape)
                .padding(start = 8.dp, top = 8.dp, end = 8.dp),
        ) {
            Row(verticalAlignment = Alignment.Bottom) {
                // When checked, this is the row's only weighted child and takes all of the
                // remaining width, with the controls stacked beneath the options.
                Column(
                    Modifier.weight(0.5f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    leadingContent()
                    titleContent()
                    if (checked) {
                        controlsContent(Modifier.fillMaxWidth(0.8f).padding(bottom = 16.dp))
                    }
                }
                // Without the checked state the controls get their own column beside the options.
                if (!checked) {
                    // Weights of 0.5, 0.05 and 0.5 sum to 1.05, so each column gets about 47.6% of
                    // the width and the gap about 4.8%.
                    Spacer(Modifier.weight(0.05f))
                    Column(
                        Modifier.weight(0.5f),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        controlsContent(Modifier.fillMaxWidth(0.8f).padding(bottom = 16.dp))
                    }
                }
            }
        }
    }
}

@Composable
fun RotateMenuButton(
    checked: Boolean,
    expanded: Boolean,
    onRotationChanged: (Boolean) -> Unit,
    onExpanded: (Boolean) -> Unit,
) {
    // Tapping the item reports through onExpanded, which sets the rotate-menu flag. The nested
    // action reports the rotation toggle.
    MenuItem(
        R.drawable.ic_baseline_rotate_right_24,
        stringResource(id = R.string.compose_menu_rotate),
        Modifier,
        checked,
        { onExpanded(it) },
    ) {
        // The cast throws ClassCastException if the action passes a value that is not a Boolean.
        ComposableAction({ onRotationChanged(it as Boolean) }, expanded)
    }
}

@Composable
fun ImageViewer(
    cropViewState: CropViewState,
    checked: Boolean,
    expanded: Boolean,
    onRotationChanged: (ImageBitmap) -> Unit,
    scale: Float,
    onExpanded: (Boolean) -> Unit,
) {
    val uri = Uri.parse(cropViewState.uri)
    val context = LocalContext.current
    // The screen's pixel width and height cap the size of the decoded preview.
    val real = LocalContext.current.resources.displayMetrics
    // Loads the image for the given uri and keeps it as state; null until it is ready.
    val previewBitmap by
        produceState<ImageBitmap?>(initialValue = null, uri) {
            // Because produceState is keyed on uri, a new uri cancels this load and starts
            // another.
            value = loadPreviewBitmap(real, context, uri)
        }
    // The delegated value is copied to a local so the null check can smart-cast it; a delegated
    // property cannot be smart-cast.
    val previewSize = previewBitmap
    // Nothing is drawn while the load is pending or after it fails, since a failed load also
    // leaves the state null.
    if (previewSize != null) {
        // The picked ratio goes to the crop frame through AspectRatio(scale). The last lambda
        // forwards the ImageBitmap the cropper hands back to onRotationChanged.
        ImageCropper(
            previewSize,
            stringResource(R.string.crop_image),
            CropProperties(AspectRatio(scale), expanded),
            checked,
            Color.White,
            {},
            { onRotationChanged(it) },
        )
    }
}

@Composable
fun CropScreen(navigationHost: PredictionHandler) {
    // The cast throws ClassCastException if the host is not the BaseViewModels that holds the state.
    val state = (navigationHost as BaseViewModels).stateHolder
    // Only the cropViewState part of the holder's state is read here.
    val cropViewState = state.collectMappedWithLifecycle { it.cropViewState }
    // Passed as expanded both to the rotate item's action and to the cropper's properties.
    val rotationEnabled = remember { mutableStateOf(false) }
    // Disables the crop button and is passed to the cropper as its crop flag; it is cleared once a
    // result arrives.
    val cropRequested = remember { mutableStateOf(false) }
    val actionState = false
    // Drives both the rotate item's checked state and the panel's checked layout.
    val rotationMenu = remember { mutableStateOf(false) }

    val checked =
        remember(actionState, rotationMenu.value) {
            // Because actionState is false, checked follows rotationMenu alone. Keying remember on
            // rotationMenu.value rebuilds this state each time the menu opens or closes.
            mutableStateOf(actionState || rotationMenu.value)
        }
    // Read from cropViewState again when its ratio arrives (the screen may open before the crop
    // request's state); a ratio picked below holds until then.
    val scale = remember(cropViewState.aspectRatio) { mutableStateOf(cropViewState.aspectRatio) }
    CropPanel(
        cropViewState = cropViewState,
        checked = checked.value,
        leadingContent = {
            CropOptions(navigationHost, cropViewState, scale)
        },
        titleContent = {
            RotateMenuButton(
                checked = rotationMenu.value,
                expanded = rotationEnabled.value,
                onRotationChanged = { rotationEnabled.value = it },
                onExpanded = { rotationMenu.value = it },
            )
        },
        controlsContent = { modifier ->
            ToggleButton(modifier, cropRequested.value) {
                // The flag makes the ImageViewer below pass crop = true to the cropper.
                cropRequested.value = true
            }
        },
        imageContent = {
            ImageViewer(
                cropViewState = cropViewState,
                checked = cropRequested.value,
                expanded = rotationEnabled.value,
                onRotationChanged = {
                    cropRequested.value = false
                    navigationHost.lifecycleScope.launch { navigationHost.context.viewModelProvider.mediaViewModel.imageSelections.emit(ImageSelection(Bitmap(it.asAndroidBitmap(), Uri.EMPTY), cropViewState.imageType)) }
                    navigationHost.back()
                },
                scale = scale.value,
                onExpanded = { rotationMenu.value = it },
            )
        },
    )
}

/**
 * The crop frame's aspect ratio, picked among the prompt's sizes; an init image's pick sizes the prompt too.
 */
@Composable
fun CropOptions(navigationHost: PredictionHandler, cropViewState: CropViewState, scale: MutableState<Float>) {
    // toFloat makes the division floating-point: a 768×512 size gives 1.5, where integer division
    // would give 1.
    SizeSelectorForState(navigationHost) { size ->
        scale.value = size.width.toFloat() / size.height
        // Only an image type equal to ImageSelectionDefaults also writes the size into the prompt;
        // for any other type the pick changes only the crop frame.
        if (cropViewState.imageType == app.core.ImageSelectionDefaults) navigationHost.updatePrompt(PromptUpdate.Size(size))
    }
}

/** The picked image, at most the screen's size. */
private suspend fun loadPreviewBitmap(displayMetrics: DisplayMetrics, context: Context, uri: Uri): ImageBitmap? =
    UriToBitmapUseCase(context).execute(uri, displayMetrics.widthPixels, displayMetrics.heightPixels).getOrNull()?.asImageBitmap()
