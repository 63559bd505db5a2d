/*
 * Bundles a photo editor view and a photo editor as one value.
 */
package app.ui.compose

import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView

data class PhotoEditorData(@JvmField val editorView: PhotoEditorView, @JvmField val editor: PhotoEditor)
