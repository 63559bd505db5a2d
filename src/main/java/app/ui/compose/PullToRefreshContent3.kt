/*
 * Supplies box-scoped content as a plain function of box scope, composer and flags. It builds a
 * composable lambda that lays out a BoxLayout with only its last argument set, then runs that
 * lambda by casting it to its three-argument shape.
 */
package app.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

class PullToRefreshContent3(private val viewModel: ImageUploadSource, private val isEnabled: Boolean, private val onRefresh: BusinessLogic2) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(box: BoxScope, composer: Composer, flags: Int) {
        // The ContentLambda is remembered keyed on all three constructor values, so it is rebuilt
        // only when one of them changes.
        val content: @Composable BoxScope.() -> Unit = {
            BoxLayout(null, null, null, null, null, null, false, null, remember(viewModel, isEnabled, onRefresh) { ContentLambda(viewModel, isEnabled, onRefresh) })
        }
        // Runs the content with the caller's composer and change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (BoxScope, Composer, Int) -> Unit)(box, composer, flags)
    }
}
