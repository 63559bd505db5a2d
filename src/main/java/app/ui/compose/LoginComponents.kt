/*
 * Provides three building blocks for the login form and its dialogs: the app icon header, a button
 * that swaps its icon for a spinner while loading, and a remote image loaded through Coil with
 * placeholder slots and a double-tap handler. Each takes its modifier from the caller and keeps no
 * state of its own.
 */
package app.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import com.telvorix.alledor.R

/** The app icon at the top of the login form. */
@Composable
fun LoginHeaderIcon(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_app_icon),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}

/**
 * A dialog's main button: [imageVector] and [description]; while [isLoading] a small spinner
 * replaces the icon.
 */
@Composable
fun DialogButton(
    modifier: Modifier,
    description: String,
    onButtonClick: () -> Unit,
    isLoading: Boolean,
    enabled: Boolean,
    imageVector: ImageVector,
) {
    // Taps are blocked only by enabled; isLoading changes the look alone, so callers pass enabled
    // as false to stop repeat taps while loading.
    Button(onClick = onButtonClick, modifier = modifier, enabled = enabled) {
        // The spinner and the icon are both 18 dp, so toggling isLoading leaves the button's size
        // and the label's position unchanged.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
        } else {
            Icon(imageVector = imageVector, contentDescription = null, modifier = Modifier.size(18.dp))
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = description)
    }
}

/**
 * Loads [remoteImageUrl], showing [placeHolder] while loading and [errorPlaceHolder] when it
 * fails; a double tap on the image calls [onDoubleClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AsyncLoadImage(
    modifier: Modifier,
    contentDescription: String?,
    placeHolder: @Composable () -> Unit,
    errorPlaceHolder: @Composable () -> Unit,
    onDoubleClick: () -> Unit,
    remoteImageUrl: String,
) {
    // combinedClickable needs an onClick, so an empty one is passed and only the double tap does
    // anything. The loading and error slots are composed in place of the image while it loads or
    // after it fails.
    SubcomposeAsyncImage(
        model = remoteImageUrl,
        contentDescription = contentDescription,
        modifier = modifier.combinedClickable(onClick = {}, onDoubleClick = onDoubleClick),
        loading = { placeHolder() },
        error = { errorPlaceHolder() },
    )
}
