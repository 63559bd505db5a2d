// Stand-in for the PhotoEditor library (com.burhanrashid52:photoeditor), which Maven Central does not serve:
// which end of an arrow carries its head.
package ja.burhanrashid52.photoeditor.shape

enum class ArrowPointerLocation { START, END, BOTH }
