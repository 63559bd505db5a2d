// Stand-in for the PhotoEditor library (com.burhanrashid52:photoeditor), which Maven Central does not serve:
// how a save is made. Views added to the editor (text and the like) would be
// cleared after saving when clearViewsEnabled is set; this stand-in adds none, so brush drawings stay.
package ja.burhanrashid52.photoeditor

class SaveSettings private constructor(val isTransparencyEnabled: Boolean, val isClearViewsEnabled: Boolean) {
    class Builder {
        private var transparencyEnabled = true
        private var clearViewsEnabled = true

        fun setTransparencyEnabled(transparencyEnabled: Boolean): Builder = apply { this.transparencyEnabled = transparencyEnabled }

        fun setClearViewsEnabled(clearViewsEnabled: Boolean): Builder = apply { this.clearViewsEnabled = clearViewsEnabled }

        fun build(): SaveSettings = SaveSettings(transparencyEnabled, clearViewsEnabled)
    }
}
