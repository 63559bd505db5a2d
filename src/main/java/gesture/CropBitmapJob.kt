package gesture

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import crop.CropSpec
import kotlinx.coroutines.flow.FlowCollector
import model.CropPaint

suspend fun CropBitmapJob(
	collector: FlowCollector<Any>,
	painter: CropSpec,
	imageBitmap: ImageBitmap,
	cropRect: Rect,
	paint: CropPaint,
	layoutDirection: LayoutDirection,
	density: Density,
	alpha: Float
) {
	// Extract the cropped sub-region of the source bitmap.
	val sourceBitmap: Bitmap = imageBitmap.asAndroidBitmap()
	// Rect edges are truncated toward zero, so a left of 10.7 starts at pixel 10; the region must
	// lie inside the source or createBitmap throws.
	val result: Bitmap = Bitmap.createBitmap(
		sourceBitmap,
		cropRect.left.toInt(),
		cropRect.top.toInt(),
		cropRect.width.toInt(),
		cropRect.height.toInt()
	)

	// Create a mutable copy so we can draw onto it.
	val mutableBitmap: Bitmap = result.copy(Bitmap.Config.ARGB_8888, true)
	// Everything below draws onto this copy, so the source bitmap and the cropped region stay
	// unchanged.
	val canvasBitmap = mutableBitmap.asImageBitmap()

	val fillPaint = painter.paint

	// Create a canvas on the copy.
	val canvas = Canvas(canvasBitmap)
	val path = Path()

	// Build the path from the crop size.
	B0.U_2.b(path, T3.g_2.f(Offset.Zero, cropRect.size))

	// Fill the canvas's clip bounds with the spec's paint.
	val region = canvas.nativeCanvas.clipBounds
	canvas.drawRect(region.toComposeRect(), fillPaint)

	// When a rotation is set, rotate around the center of the crop rect.
	if (alpha != 0.0f) {
		val centerX = cropRect.width / 2f
		val centerY = cropRect.height / 2f
		// Translate, rotate, translate back makes the rotation pivot on the crop rect's center
		// rather than the canvas origin.
		canvas.translate(centerX, centerY)
		canvas.rotate(alpha)
		canvas.translate(-centerX, -centerY)
	}

	// Draw the path, then the image with the spec's paint.
	canvas.drawPath(path, painter.pathPaint)
	// The image drawn is the cropped region, so it is drawn over the fill and path.
	canvas.drawImage(result.asImageBitmap(), Offset.Zero, fillPaint)
	canvas.o()

	// Emit the rendered result to the collector.
	collector.emit(canvasBitmap)
}
