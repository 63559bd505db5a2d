/*
 * Moves image loading off the caller's dispatcher. Invoking it suspends in withContext on
 * backgroundDispatcher until an ImageLoadBlock, built from the pending image, business logic and
 * result state, finishes.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import app.core.backgroundDispatcher
import app.media.PendingImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Suspend block that runs [ImageLoadBlock] on the background dispatcher.
 */
class ImageLoadCoroutine(
    val primary: PendingImage,
    val secondary: BusinessLogic2,
    val tertiary: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(backgroundDispatcher, ImageLoadBlock(primary, secondary, tertiary, null))
    }

}
