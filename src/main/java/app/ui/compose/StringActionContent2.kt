/*
 * Wraps SkipTextButton with a string-resource label. Kind 0 uses want_to_edit and every other
 * value uses done, while the same onAction callback and modifier pass through in both cases.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Action button whose label is chosen by [kind].
 */
class StringActionContent2(
    val kind: Int,
    val onAction: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        when (kind) {
            0 -> {
                SkipTextButton(
                    onAction = onAction,
                    content = stringResource(R.string.want_to_edit),
                    modifier = modifier
                )
            }

            else -> {
                // Any kind besides 0, negative ones included, lands here.
                SkipTextButton(
                    onAction = onAction,
                    content = stringResource(R.string.done),
                    modifier = modifier
                )
            }
        }
    }
}
