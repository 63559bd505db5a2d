/*
 * Event carrying a decoded bitmap with its image URI; the full android.graphics name is needed
 * because this class is also named Bitmap.
 */
package app.viewmodel

import android.net.Uri

internal data class Bitmap(val bitmap: android.graphics.Bitmap, val imageUri: Uri) : AlleDorEvent()
