package app.ui.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Opens the system picker for an image and hands the chosen image's URI, as a string, to
 * [onSelectImage]. Cancelling the picker calls nothing.
 */
@Composable
fun ImagePickerButton(onSelectImage: (String) -> Unit) {
    // The launcher is remembered across recomposition; the result is null when the user backs out
    // of the picker.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            onSelectImage(uri.toString())
        }
    }
    IconButton(onClick = { launcher.launch("image/*") }) {
        Icon(Icons.Filled.Image, contentDescription = "select image")
    }
}
