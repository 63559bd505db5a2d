/*
 * Event carrying an image URI; the field needs the full android.net name because this class is
 * also named Uri.
 */
package app.viewmodel

internal data class Uri(val imageUri: android.net.Uri) : AlleDorEvent()
