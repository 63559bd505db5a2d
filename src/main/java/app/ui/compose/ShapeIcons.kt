/*
 * Shows one icon button for a photo-editor shape, choosing a drawable from the shape type and
 * passing clicks straight to onClick.
 */
package app.ui.compose

import com.telvorix.alledor.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ja.burhanrashid52.photoeditor.shape.ArrowPointerLocation
import ja.burhanrashid52.photoeditor.shape.ShapeType

@Composable
fun ShapeButton(
    shape: ShapeType,
    onClick: () -> Unit,
) {
    // Arrows pointing from START use the regressive drawable, and any other pointer location gets
    // the progressive one.
    val iconRes = when (shape) {
        is ShapeType.Arrow -> when (shape.pointerLocation) {
            ArrowPointerLocation.START -> R.drawable.arrow_regressive_shape
            else -> R.drawable.arrow_progressive_shape
        }
        ShapeType.Brush -> R.drawable.brush_shape
        ShapeType.Line -> R.drawable.linear_shape
        ShapeType.Oval -> R.drawable.ellipse_shape
        ShapeType.Rectangle -> R.drawable.rectangle_shape
    }
    ShapeIconButton(
        onClick = onClick,
    ) {
        // No content description is set, so the icon carries no accessibility label.
        Icon(painter = painterResource(iconRes), contentDescription = null)
    }
}
