/*
 * Pieces of the image slots in LoraPanel.kt: the empty slot's choices and the card that shows a
 * chosen image with a button to remove it.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.ControlnetDefaults
import app.core.ImageSelectionDefaults
import app.core.ImageType
import app.viewmodel.DefaultDrawing
import app.viewmodel.DefaultImageSource
import app.viewmodel.Drawing
import app.viewmodel.ImagePickerSource
import app.viewmodel.UnsplashSource
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.logic.ImageSelection

/**
 * Empty init image slot: the ways to pick the image (the URL one opens the URL picker by setting
 * pickerVisible) and, when showImagesButton is true, a button to pick one of the user's own images.
 */
@Composable
fun LoraEntryView(
    handler: PredictionHandler,
    showImagesButton: Boolean,
    pickerVisible: MutableState<Boolean>,
    imageType: ImageType = ImageSelectionDefaults
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // URL picking is always offered here and every button is enabled. The URL button only sets
        // pickerVisible and selects nothing by itself.
        imageSourcePicker(handler::selectImage, true, imageType, { pickerVisible.value = true }, true)
        if (showImagesButton) {
            // My images skips the source row and selects at once with the picker source and this
            // slot's image type.
            TextButton(onClick = { handler.selectImage(ImageSelection(ImagePickerSource, imageType)) }) {
                Text("My images")
            }
        }
    }
}

/**
 * The ways to pick an image for [action]: the device's gallery, Unsplash, a new drawing and, when
 * [allowUrl], a URL (through [onSelectUrlClick]). Each of the others reaches [onSelectFile] as an
 * image selection of that type.
 */
@Composable
fun imageSourcePicker(
    onSelectFile: (ImageSelection) -> Unit,
    allowUrl: Boolean,
    action: ImageType,
    onSelectUrlClick: () -> Unit,
    enabled: Boolean
) {
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // All source buttons share enabled, so they are enabled or greyed out together.
        TextButton(onClick = { onSelectFile(ImageSelection(DefaultImageSource, action)) }, enabled = enabled) {
            Text("Gallery")
        }
        TextButton(onClick = { onSelectFile(ImageSelection(UnsplashSource, action)) }, enabled = enabled) {
            Text("Unsplash")
        }
        // Each Draw starts from DefaultDrawing; no earlier drawing is passed along.
        TextButton(onClick = { onSelectFile(ImageSelection(Drawing(DefaultDrawing), action)) }, enabled = enabled) {
            Text("Draw")
        }
        if (allowUrl) {
            TextButton(onClick = onSelectUrlClick, enabled = enabled) {
                Text(stringResource(R.string.url))
            }
        }
    }
}

/**
 * Empty example image slot; it offers the same choices as [LoraEntryView].
 */
@Composable
fun LoraEmptyState(
    handler: PredictionHandler,
    showImagesButton: Boolean,
    pickerVisible: MutableState<Boolean>
) {
    // Same view as the init slot, but selections carry ControlnetDefaults instead of
    // ImageSelectionDefaults as their type.
    LoraEntryView(handler, showImagesButton, pickerVisible, ControlnetDefaults)
}

/**
 * The image at imageUrl, shown at most 125 dp wide and high in the given aspect ratio, with a
 * close button in its corner that calls onClick.
 */
@Composable
fun imageCard(
    imageUrl: String,
    aspectRatio: Float,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(modifier) {
        // Width is fixed at 125 dp and height capped at 125 dp. The aspect ratio tries the height
        // limit first, so a ratio of 2 gives 125 × 62.5 dp.
        showRemoteImage(
            imageUrl,
            Modifier.width(125.dp).heightIn(max = 125.dp).aspectRatio(aspectRatio, true)
        )
        // The button is drawn after the image, so it sits on top of it in the bottom-end corner.
        IconButton(
            onClick = onClick,
            modifier = Modifier.padding(4.dp).align(Alignment.BottomEnd)
        ) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}
