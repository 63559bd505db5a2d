// Stand-in for the PhotoEditor library (com.burhanrashid52:photoeditor), which Maven Central does not serve:
// the editor's view: the source image with the drawing layer on top of it.
package ja.burhanrashid52.photoeditor

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

class PhotoEditorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val source: ImageView = ImageView(context)
    internal val drawingView: DrawingView = DrawingView(context)

    init {
        addView(source, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Unlike the library's view, no filter layer lies between these two.
        addView(drawingView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
