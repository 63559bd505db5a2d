/*
 * Shows a drawable resource as a still image, scaled to the width it is given.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * The drawable shown while a prediction is being made.
 */
@Composable
fun LoadingImage(modifier: Modifier, drawableRes: Int) {
    // FillWidth keeps the drawable's aspect ratio and matches the given width, so its height
    // follows.
    Image(
        painter = painterResource(drawableRes),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.FillWidth
    )
}
