package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The frame of a main screen: a back button on top when [showBack] is true (the feeds are top
 * level and pass false), then the screen's content filling the rest.
 */
@Composable
fun MainScreenScaffold(handler: PredictionHandler, showBack: Boolean, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        if (showBack) {
            IconButton(onClick = { handler.back() }) {
                // "back" is a fixed, unlocalised accessibility label.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back")
            }
        }
        // weight(1f) gives content all the height left below the back button, or the full height
        // when showBack is false.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            content()
        }
    }
}
