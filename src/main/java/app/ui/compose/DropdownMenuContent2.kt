/*
 * Builds the entries of a dropdown menu inside a ColumnScope as a fixed sequence of
 * DropdownMenuItem calls, with text and icon taken from ButtonDefaults. Each click handler is an
 * action object built from the constructor callbacks. Each handler is kept across recompositions
 * with remember, keyed on exactly the values it captures, so a new callback or string yields a
 * fresh handler. Every item after the first passes onFirstAction to its handler, together with a
 * second callback, a string resource or the textStyle value. Items appear in the column in the
 * order they are emitted here.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

/**
 * Items of a dropdown menu. The first item depends on [selected]; the last one is shown only
 * when [showOptional] is false.
 */
private class DropdownMenuContent2(
    private val selected: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val textStyle: U0.h0_2,
    private val onThirdAction: () -> Unit,
    private val showOptional: Boolean,
    private val onOptionalAction: () -> Unit,
) {
    /**
     * It runs as an extension on ColumnScope, so it must be called from a column content lambda,
     * such as the one a Material3 DropdownMenu provides.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Exactly one selection item is emitted; the two branches differ in the variant passed to
        // SelectionActions, 5 when selected and 4 otherwise, and in text and icon.
        if (selected) {
            // A remember inside an if branch belongs to that branch, so flipping selected drops
            // one handler and creates the other.
            val selectActionToggleAction = remember(onSelect) { SelectionActions(onSelect, 5) }
            DropdownMenuItem(
                onClick = selectActionToggleAction,
                text = ButtonDefaults.selectedText,
                leadingIcon = ButtonDefaults.selectedIcon,
            )
        } else {
            val selectActionToggleAction2 = remember(onSelect) { SelectionActions(onSelect, 4) }
            DropdownMenuItem(
                onClick = selectActionToggleAction2,
                text = ButtonDefaults.unselectedText,
                leadingIcon = ButtonDefaults.unselectedIcon,
            )
        }
        // Both captured callbacks are keys; leaving one out would keep a stale lambda after the
        // parent passes a new one.
        val thirdInvoke = remember(onFirstAction, onSecondAction) {
            SequentialAction(variant = 8, first = onFirstAction, second = onSecondAction)
        }
        DropdownMenuItem(
            onClick = thirdInvoke,
            text = ButtonDefaults.secondActionText,
            leadingIcon = ButtonDefaults.secondActionIcon,
        )

        // The names context, formatted and context2 all hold the same textStyle value, so every
        // url and link handler receives that one object.
        val context = textStyle
        // The string is resolved during composition and used as a remember key, so a different
        // resolved string rebuilds the handler.
        val ofpUrl = stringResource(2131886293)
        val ofpFirstAction = remember(onFirstAction, ofpUrl, context) {
            ActionThenOpenUrl(variant = 0, action = onFirstAction, url = ofpUrl, context = context)
        }
        DropdownMenuItem(
            onClick = ofpFirstAction,
            text = ButtonDefaults.firstUrlText,
            leadingIcon = ButtonDefaults.firstUrlIcon,
        )
        val formatted = context
        val onOpenUrl = stringResource(2131886908)
        // It is built like the handler above, with variant 1 instead of 0 and a different string
        // resource.
        val onOpenUrlFirstAction = remember(onFirstAction, onOpenUrl, formatted) {
            ActionThenOpenUrl(variant = 1, action = onFirstAction, url = onOpenUrl, context = formatted)
        }
        DropdownMenuItem(
            onClick = onOpenUrlFirstAction,
            text = ButtonDefaults.secondUrlText,
            leadingIcon = ButtonDefaults.secondUrlIcon,
        )

        val remember4Invoke = remember(onFirstAction, onThirdAction) {
            SequentialAction(variant = 9, first = onFirstAction, second = onThirdAction)
        }
        DropdownMenuItem(
            onClick = remember4Invoke,
            text = ButtonDefaults.thirdActionText,
            leadingIcon = ButtonDefaults.thirdActionIcon,
        )

        // The three link handlers differ only in variant, 0, 1 and 2, and each captures
        // onFirstAction and textStyle.
        val copyDataOfpAction = remember(onFirstAction, context) {
            OpenSocialLinkAction(variant = 0, action = onFirstAction, context = context)
        }
        DropdownMenuItem(
            onClick = copyDataOfpAction,
            text = ButtonDefaults.firstLinkText,
            leadingIcon = ButtonDefaults.firstLinkIcon,
        )

        val context2 = context
        val copyDataOfpAction2 = remember(onFirstAction, context2) {
            OpenSocialLinkAction(variant = 1, action = onFirstAction, context = context2)
        }
        DropdownMenuItem(
            onClick = copyDataOfpAction2,
            text = ButtonDefaults.secondLinkText,
            leadingIcon = ButtonDefaults.secondLinkIcon,
        )

        val githubAction = remember(onFirstAction, context) {
            OpenSocialLinkAction(variant = 2, action = onFirstAction, context = context)
        }
        DropdownMenuItem(
            onClick = githubAction,
            text = ButtonDefaults.thirdLinkText,
            leadingIcon = ButtonDefaults.thirdLinkIcon,
        )

        // The remember below runs only while showOptional is false, so setting it to true discards
        // this handler along with the item.
        if (!showOptional) {
            val optionalStatsAction = remember(onFirstAction, onOptionalAction) {
                SequentialAction(variant = 10, first = onFirstAction, second = onOptionalAction)
            }
            DropdownMenuItem(
                onClick = optionalStatsAction,
                text = ButtonDefaults.optionalText,
                leadingIcon = ButtonDefaults.optionalIcon,
            )
        }
    }
}
