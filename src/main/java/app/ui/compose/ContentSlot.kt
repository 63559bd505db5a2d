/*
 * Draws one item of a list or grid. It is invoked with a scope and an index, takes that element
 * from items, and shows either a text button or a clickable, rounded photo. Both paths pass the
 * tapped element to onClick.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.unsplash.UnsplashPhoto
import coil3.compose.AsyncImage

// Item content for a lazy list of style names (kind 0) and a staggered grid of photos (kind 1).
private class ContentSlot(
        private val kind: Int,
        private val items: List<Any>,
        private val onClick: (Any) -> Unit
    ) : @Composable (Any, Int) -> Unit {

        @Composable
        override operator fun invoke(
            scope: Any,
            index: Int
        ) {
            // Any kind other than 0 falls through to the photo branch.
            when (kind) {
                0 -> {
                    // The cast throws if the element at this index is not a String.
                    val style = items[index] as String
                    Button(onClick = { onClick(style) }) { Text(style) }
                }

                else -> {
                    val photo = items[index] as UnsplashPhoto
                    // The ratio is width over height, so 1200 by 800 gives 1.5. A height of zero
                    // or less gives 1, so the ratio never divides by zero.
                    val aspectRatio =
                        if (photo.height <= 0) 1f else photo.width.toFloat() / photo.height
                    Column(modifier = Modifier
                        .padding(4.dp)
                        .clickable { onClick(photo) }
                    ) {
                        // The image is clipped to 12dp rounded corners and sized by that ratio,
                        // and altDescription is passed as its content description.
                        AsyncImage(
                            model = photo.urls.regular,
                            contentDescription = photo.altDescription,
                            modifier = Modifier
                                .clip(RoundedCornerShape(12.dp))
                                .aspectRatio(aspectRatio)
                        )
                    }
                }
            }
        }
    }
