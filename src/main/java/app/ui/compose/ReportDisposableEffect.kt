/*
 * Returns a DisposableEffect body that builds a DisposableAction from the given dispose callback
 * and enabled flag.
 */
package app.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

fun reportDisposableEffect(
    onDispose: () -> Unit,
    enabled: Boolean
): DisposableEffectScope.() -> DisposableEffectResult = { DisposableAction(onDispose, enabled) }
