/*
 * Builds a settings panel where the user adds style and face reference images and sets a weight
 * for each kind. It reads prompt and model data from the view model's state and sends image and
 * scale changes back through BusinessLogic. IpAdapterScreen collects the state slices and holds
 * which section is expanded. IpAdapterPanel shows two collapsible sections, each an
 * ImageTypeSection filtered by type, with a source picker, a weight slider and a grid of image
 * cards. Deletes, edits, new selections and scale changes go up as callbacks; only expansion,
 * slider position, card taps and the URL dialog are held in local state.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import app.core.IpAdapterAction
import app.core.formatFloat
import app.viewmodel.Url
import com.telvorix.alledor.domain.logic.BusinessLogic
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.IpAdapterData
import com.telvorix.alledor.domain.model.IpAdapterImage
import com.telvorix.alledor.domain.model.IpAdapterModel
import app.viewmodel.UrlEvent
import app.viewmodel.Drawing

@Composable
fun IpAdapterScreen(mb: BusinessLogic) {
    val state = (mb as BaseViewModels).stateHolder

    // Each value is a lifecycle-aware slice of the shared state, so the panel recomposes only when
    // that slice changes.
    val ipAdapterData = state.collectMappedWithLifecycle { it.currentPrediction.prompt.ip_adapter }
    val ipAdapterModel = state.collectMappedWithLifecycle { it.currentPrediction.prompt.model_data.ip_adapter }
    val ipAdapterChecked = state.collectMappedWithLifecycle { it.addPredictionState.advancedOptionsViewState.ipAdapterSetting.enabled }

    // Keyed on ipAdapterData, so the expansion flags are recomputed whenever the prompt's images
    // change: data holding one face image and no style images gives style collapsed and face
    // expanded.
    var ipAdapterViewState by remember(ipAdapterData) {
        mutableStateOf(
            IpAdapterViewState(
                ipAdapterData.images.any { it.type == "style" },
                ipAdapterData.images.any { it.type == "face" },
            )
        )
    }
    IpAdapterPanel(
        ipAdapterData = ipAdapterData,
        ipAdapterModel = ipAdapterModel,
        onSelectImage = { mb.selectImage(it) },
        onDelete = { mb.updatePrompt(PromptUpdate.IpAdapterImageDelete(it)) },
        onEdit = { mb.selectImage(ImageSelection(Drawing(UrlEvent(it.url)), IpAdapterAction(it))) },
        onScaleChange = { mb.updatePrompt(PromptUpdate.IpAdapterScaleChange(ScaleChangeData(it.first, it.second))) },
        ipAdapterChecked = ipAdapterChecked,
        ipAdapterViewState = ipAdapterViewState,
        onIpAdapterViewState = { ipAdapterViewState = it },
    )
}

@Composable
fun IpAdapterPanel(
    ipAdapterData: IpAdapterData,
    ipAdapterModel: IpAdapterModel,
    onSelectImage: (ImageSelection) -> Unit,
    onDelete: (IpAdapterImage) -> Unit,
    onEdit: (IpAdapterImage) -> Unit,
    onScaleChange: (Pair<String, Float>) -> Unit,
    ipAdapterChecked: Boolean,
    ipAdapterViewState: IpAdapterViewState,
    onIpAdapterViewState: (IpAdapterViewState) -> Unit,
) {
    Row {
        Spacer(Modifier.width(8.dp))
        Column {
            val uriHandler = LocalUriHandler.current
            val url = stringResource(2131886360)
            // Tapping the whole row, text and link icon together, opens the string resource as a
            // URI through the platform handler.
            Row(
                modifier = Modifier.clickable { uriHandler.openUri(url) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(2131886359),
                )
                Spacer(Modifier.size(4.dp))
                LinkIcon(Modifier.size(20.dp))
            }
            MenuItem(
                icon = 2131231039,
                title = stringResource(2131886357),
                checked = ipAdapterViewState.styleImagesExpanded,
                onStateChange = remember(onIpAdapterViewState, ipAdapterViewState) {
                    { show: Boolean -> onIpAdapterViewState(IpAdapterViewState(show, ipAdapterViewState.faceImagesExpanded)) }
                },
                content = {
                    ImageTypeSection(
                        type = "style",
                        onSelectImage = onSelectImage,
                        ipAdapterModel = ipAdapterModel,
                        onScaleChange = onScaleChange,
                        ipAdapterData = ipAdapterData,
                        onDelete = onDelete,
                        onEdit = onEdit,
                        enabled = ipAdapterChecked,
                    )
                }
            )
            MenuItem(
                icon = 2131230997,
                title = stringResource(2131886355),
                checked = ipAdapterViewState.faceImagesExpanded,
                onStateChange = remember(onIpAdapterViewState, ipAdapterViewState) {
                    { show: Boolean -> onIpAdapterViewState(IpAdapterViewState(ipAdapterViewState.styleImagesExpanded, show)) }
                },
                content = {
                    ImageTypeSection(
                        type = "face",
                        onSelectImage = onSelectImage,
                        ipAdapterModel = ipAdapterModel,
                        onScaleChange = onScaleChange,
                        ipAdapterData = ipAdapterData,
                        onDelete = onDelete,
                        onEdit = onEdit,
                        enabled = ipAdapterChecked,
                    )
                }
            )
        }
    }
}

@Composable
fun ImageTypeSection(
    type: String,
    onSelectImage: (ImageSelection) -> Unit,
    ipAdapterModel: IpAdapterModel,
    onScaleChange: (Pair<String, Float>) -> Unit,
    ipAdapterData: IpAdapterData,
    onDelete: (IpAdapterImage) -> Unit,
    onEdit: (IpAdapterImage) -> Unit,
    enabled: Boolean,
) {
    Column {
        // Only images of this section's type are kept. ArrayList is used because ImageList
        // requires that type.
        val images = ipAdapterData.images.filterTo(ArrayList()) { it.type == type }
        // At most ten images per type; the URL field is hidden once that is reached
        if (images.size < 10) {
            ImageUrlField(
                onSelectImage = onSelectImage,
                action = IpAdapterAction(IpAdapterImage(type = type)),
                enabled = enabled,
            )
        }
        if (images.isNotEmpty()) {
            // The slider and grid are shown only once the section holds an image, so ImageList
            // never gets an empty list from here.
            WeightSlider(
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp), ipAdapterModel.getScale(type),
                remember(onScaleChange) {
                    { n: Float -> onScaleChange(type to n) }
                }
            )
            ImageList(images, onDelete, onEdit)
        }
    }
}

@Composable
fun ImageList(
    images: ArrayList<IpAdapterImage>,
    onDelete: (IpAdapterImage) -> Unit,
    onEdit: (IpAdapterImage) -> Unit
) {
    // One row for up to three images, two rows beyond that
    val rows = when {
        images.size > 3 -> 2
        images.isNotEmpty() -> 1
        else -> 0
    }
    val height = when {
        rows > 1 -> 340
        rows > 0 -> 170
        else -> 0
    }
    LazyHorizontalGrid(
        rows = GridCells.Fixed(rows),
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Each card gets its own toggle state, and its content slot is filled with the image
        // preview.
        items(images) { image ->
            ImageCard(
                image = image,
                deleteImage = onDelete,
                editImage = onEdit
            ) {
                ImagePreview(image = image)
            }
        }
    }
}

@Composable
fun ImageCard(
    image: IpAdapterImage,
    deleteImage: (IpAdapterImage) -> Unit,
    editImage: (IpAdapterImage) -> Unit,
    content: @Composable () -> Unit,
) {
    // Local to each card. Tapping the card flips it and shows or hides the delete and edit
    // buttons.
    var showEditControls by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(4.dp)
            .clickable { showEditControls = !showEditControls }
    ) {
        // Content is centred in a square box, which fills the grid cell's width because of
        // aspectRatio(1f), minus 4 dp padding.
        Box(Modifier.align(Alignment.Center)) {
            content()
        }
        if (showEditControls) {
            // Delete sits in the top-right corner and edit in the bottom-right, both 20 dp and
            // drawn over the preview.
            DeleteButton(
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.TopEnd),
                onDelete = { deleteImage(image) }
            )
            EditButton(
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.BottomEnd),
                onEdit = { editImage(image) }
            )
        }
    }
}

@Composable
fun DeleteButton(modifier: Modifier, onDelete: () -> Unit) {
    // The icon is padded 4 dp inside the 20 dp button, which leaves a 12 dp glyph.
    IconButton(
        onClick = onDelete,
        modifier = modifier,
    ) {
        Icon(
            modifier = Modifier.padding(4.dp),
            imageVector = Icons.Default.Delete,
            contentDescription = stringResource(R.string.delete_image),
        )
    }
}

@Composable
fun EditButton(modifier: Modifier, onEdit: () -> Unit) {
    IconButton(
        onClick = onEdit,
        modifier = modifier,
    ) {
        Icon(
            modifier = Modifier.padding(4.dp),
            imageVector = Icons.Default.Edit,
            contentDescription = stringResource(R.string.edit_image),
        )
    }
}

@Composable
fun WeightSlider(modifier: Modifier, value: Float, onValueChange: (Float) -> Unit) {
    // Local copy so the slider moves freely; the result is reported when dragging ends
    var sliderValue by remember(value) { mutableFloatStateOf(value) }
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(2131886693),
            modifier = Modifier.padding(8.dp),
            style = MaterialTheme.typography.labelMedium,
        )
        Spacer(Modifier.width(8.dp))
        // With steps = 21 over 0 to 1 the slider has 23 stops spaced 1/22 apart, so about 0.045
        // per stop. The upstream value is sent only in onValueChangeFinished, once per drag rather
        // than once per frame.
        Slider(
            value = sliderValue,
            onValueChange = { sliderValue = it },
            modifier = Modifier.weight(1f),
            valueRange = 0f..1f,
            steps = 21,
            onValueChangeFinished = { onValueChange(sliderValue) },
        )
        Spacer(Modifier.width(8.dp))
        // The label shows the local value, so it follows the thumb during a drag before anything
        // is reported.
        Text(
            text = formatFloat(sliderValue, 2),
            modifier = Modifier.weight(.2f),
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

@Composable
fun ImageUrlField(
    onSelectImage: (ImageSelection) -> Unit,
    action: IpAdapterAction,
    enabled: Boolean,
) {
    // Starts true and is then set by each UrlPicker result. Once the picker reports false, later
    // picker calls get allowUrl = false.
    var allowUrlInput by remember {
        mutableStateOf(true)
    }
    var openUrlPicker by remember {
        mutableStateOf(false)
    }
    var currentUrl by remember {
        mutableStateOf("")
    }

    // File choices go straight to onSelectImage. A URL request only opens the dialog below, with
    // the same action attached.
    imageSourcePicker(
        onSelectFile = onSelectImage,
        allowUrl = allowUrlInput,
        action = action,
        onSelectUrlClick = { openUrlPicker = true },
        enabled = enabled,
    )

    // The dialog stays in composition while openUrlPicker is true. Its result closes it, clears
    // the stored URL and records the allow flag.
    if (openUrlPicker) {
        UrlPicker(
            lastUrl = currentUrl,
            onUrlSelected = { url, allowUrl ->
                openUrlPicker = false
                currentUrl = ""
                allowUrlInput = allowUrl
                if (allowUrl) onSelectImage(ImageSelection(Url(url), action))
            }
        )
    }
}

@PreviewLightDark
@Composable
fun IpAdapterPreview() {
    // Empty data and model with the face section expanded, shown in light and dark themes.
    IpAdapterPanel(
        ipAdapterData = IpAdapterData(),
        ipAdapterModel = IpAdapterModel(),
        onSelectImage = {},
        onDelete = {},
        onEdit = {},
        onScaleChange = {},
        ipAdapterChecked = true,
        ipAdapterViewState = IpAdapterViewState(false, true),
        onIpAdapterViewState = {},
    )
}

@Composable
fun ImagePreview(image: IpAdapterImage) {
    // Loads image.url to fill the card. Fit scaling keeps the whole image visible inside the
    // medium theme shape clip, and no content description is given.
    CoilImage(
        modifier = Modifier
            .fillMaxSize()
            .clip(MaterialTheme.shapes.medium),
        contentScale = ContentScale.Fit,
        contentDescription = null,
        model = image.url
    )
}
