package app.viewmodel

import android.net.Uri
import app.dispatch2.ShapeSpec

/**
 * Carries an image spec together with the Uri of its source.
 */
internal data class Bitmap(val bitmap: ShapeSpec, val imageUri: Uri) : AlleDorEvent()
