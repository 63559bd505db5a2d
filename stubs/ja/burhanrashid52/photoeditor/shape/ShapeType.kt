// Stand-in for the PhotoEditor library (com.burhanrashid52:photoeditor), which Maven Central does not serve:
// what a touch gesture draws.
package ja.burhanrashid52.photoeditor.shape

sealed class ShapeType {
    object Brush : ShapeType()

    object Line : ShapeType()

    object Oval : ShapeType()

    object Rectangle : ShapeType()

    class Arrow(val pointerLocation: ArrowPointerLocation = ArrowPointerLocation.END) : ShapeType()
}
