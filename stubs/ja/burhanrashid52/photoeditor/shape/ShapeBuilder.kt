// Stand-in for the PhotoEditor library (com.burhanrashid52:photoeditor), which Maven Central does not serve:
// the shape, colour (ARGB) and stroke width of what is drawn next.
package ja.burhanrashid52.photoeditor.shape

import android.graphics.Color

class ShapeBuilder {
    var shapeType: ShapeType = ShapeType.Brush
        private set
    var shapeColor: Int = Color.BLACK
        private set
    var shapeSize: Float = 25f
        private set

    fun withShapeType(shapeType: ShapeType): ShapeBuilder = apply { this.shapeType = shapeType }

    fun withShapeColor(shapeColor: Int): ShapeBuilder = apply { this.shapeColor = shapeColor }

    /**
     * The library's builder also takes an opacity; this one has none.
     */
    fun withShapeSize(shapeSize: Float): ShapeBuilder = apply { this.shapeSize = shapeSize }
}
