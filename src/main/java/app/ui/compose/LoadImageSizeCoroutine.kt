/*
 * Suspending block for produceState that runs RotatedBitmapLoader on the IO dispatcher for the
 * given uri, display metrics and context. It publishes whatever that loader returns as the state
 * value.
 */
package app.ui.compose

import android.content.Context
import android.net.Uri
import android.util.DisplayMetrics
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadImageSizeCoroutine(
    private val metrics: DisplayMetrics,
    private val context: Context,
    private val uri: Uri,
) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        scope.value = withContext(
            Dispatchers.IO,
            RotatedBitmapLoader(metrics, context, uri)
        )
    }
}
