// Stand-in for the Compose image cropper (com.smarttoolfactory cropper), which Maven Central does not serve:
// shows the image with a centred frame of the chosen aspect ratio; where rotation is allowed, each tap on the
// image turns it by 90 degrees; once crop turns true, the part of the (turned) image inside the frame is
// handed to onCropSuccess.
package com.smarttoolfactory.cropper

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.min
import kotlin.math.roundToInt

/** aspectRatio is width over height of the crop frame. */
data class AspectRatio(val value: Float)

data class CropProperties(val aspectRatio: AspectRatio, val rotatable: Boolean)

/**
 * The frame here is fixed and centred, and the image can't be zoomed or moved, unlike the
 * library's cropper, where the user adjusts the crop by gestures.
 */
@Composable
fun ImageCropper(
    imageBitmap: ImageBitmap,
    contentDescription: String?,
    cropProperties: CropProperties,
    crop: Boolean,
    backgroundColor: Color,
    onCropStart: () -> Unit,
    onCropSuccess: (ImageBitmap) -> Unit,
) {
    var rotation by remember(imageBitmap) { mutableIntStateOf(0) }
    val turned = remember(imageBitmap, rotation) {
        val source = imageBitmap.asAndroidBitmap()
        Bitmap.createBitmap(source, 0, 0, source.width, source.height, Matrix().apply { postRotate(rotation.toFloat()) }, true)
    }
    val frame = cropFrame(turned.width, turned.height, cropProperties.aspectRatio.value)
    LaunchedEffect(crop) {
        if (crop) {
            onCropStart()
            onCropSuccess(Bitmap.createBitmap(turned, frame.left, frame.top, frame.width(), frame.height()).asImageBitmap())
        }
    }
    Box(Modifier.fillMaxSize().background(backgroundColor)) {
        Image(
            turned.asImageBitmap(),
            contentDescription,
            Modifier.fillMaxSize().pointerInput(cropProperties.rotatable) {
                if (cropProperties.rotatable) detectTapGestures { rotation = (rotation + 90) % 360 }
            },
        )
        Canvas(Modifier.fillMaxSize()) {
            val scale = min(size.width / turned.width, size.height / turned.height)
            val left = (size.width - turned.width * scale) / 2 + frame.left * scale
            val top = (size.height - turned.height * scale) / 2 + frame.top * scale
            drawRect(Color.White, Offset(left, top), Size(frame.width() * scale, frame.height() * scale), style = Stroke(4f))
        }
    }
}

/** The largest frame of the given aspect ratio centred in a width x height image. */
private fun cropFrame(width: Int, height: Int, aspectRatio: Float): Rect {
    val frameWidth = min(width, (height * aspectRatio).roundToInt()).coerceAtLeast(1)
    val frameHeight = min(height, (width / aspectRatio).roundToInt()).coerceAtLeast(1)
    val left = (width - frameWidth) / 2
    val top = (height - frameHeight) / 2
    return Rect(left, top, left + frameWidth, top + frameHeight)
}
