/*
 * Supplies the body of a dropdown menu as a plain function of column scope, composer and flags, so
 * it can be passed where a composable column lambda is expected. The mode fixed at construction
 * picks which pair of items is shown. Each branch calls render, which casts the composable lambda
 * to its three-argument function shape and runs it with the caller's composer and flags, so invoke
 * must only be called inside an active composition.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

class DropdownMenuContent(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val mode: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        flags: Int,
    ) = when (mode) {
        // In mode 0, each click handler is remembered keyed on both actions, so a new
        // MenuItemAction is built only when either action changes. The trailing 3 and 4 are passed
        // through to it.
        0 -> render(columnScope, composer, flags) {
            DropdownMenuItem(
                text = MenuTexts.firstOption,
                onClick = remember(firstAction, secondAction) { MenuItemAction(firstAction, secondAction, 3) },
            )
            DropdownMenuItem(
                text = MenuTexts.secondOption,
                onClick = remember(firstAction, secondAction) { MenuItemAction(firstAction, secondAction, 4) },
            )
        }

        else -> render(columnScope, composer, flags) {
            // Any mode other than 0 wires the actions directly as click handlers and adds a
            // leading icon to each item.
            DropdownMenuItem(text = Composables.firstItemText, onClick = firstAction, leadingIcon = Composables.firstItemIcon)
            DropdownMenuItem(text = Composables.secondItemText, onClick = secondAction, leadingIcon = Composables.secondItemIcon)
        }
    }

    // Runs the content with the caller's composer and change flags.
    @Suppress("UNCHECKED_CAST")
    private fun render(scope: ColumnScope, composer: Composer, flags: Int, content: @Composable ColumnScope.() -> Unit) {
        (content as (ColumnScope, Composer, Int) -> Unit)(scope, composer, flags)
    }
}
