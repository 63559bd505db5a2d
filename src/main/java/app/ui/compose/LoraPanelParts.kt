/*
 * Pieces of the image slots in LoraPanel.kt: the empty slot's choices and the card that shows a
 * chosen image with a button to remove it.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.unit.dp

/**
 * Empty init image slot: a prompt that opens the URL picker (by setting pickerVisible) and, when
 * showImagesButton is true, a button to pick one of the user's own images.
 */
@Composable
fun LoraEntryView(
    handler: PredictionHandler,
    showImagesButton: Boolean,
    pickerVisible: MutableState<Boolean>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImagePickerPrompt { pickerVisible.value = it }
        if (showImagesButton) {
            TextButton(onClick = { handler.navigate(SelectPredictionImageRoute.SELECT_PREDICTION_IMAGE) }) {
                Text("My images")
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
    LoraEntryView(handler, showImagesButton, pickerVisible)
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
        showRemoteImage(
            imageUrl,
            Modifier.width(125.dp).heightIn(max = 125.dp).aspectRatio(aspectRatio, true)
        )
        IconButton(
            onClick = onClick,
            modifier = Modifier.padding(4.dp).align(Alignment.BottomEnd)
        ) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}
