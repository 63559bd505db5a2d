/*
 * Draws the ControlNet part of the advanced options. It casts the handler to PredictionViewModel
 * and reads three values from its state holder, each through a UiStateSelector with a fixed index.
 * Only when the Boolean from selector 7 is true does it read selector 9 and show a switch section,
 * followed by a spacer. The switch's checked state comes from selector 9. Its toggle goes to an
 * AdvancedOptionsDispatcher, and its body is built from the selector 8 setting and the passed
 * lambda. ErrorList shows each string resource id as one centred line.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun AdvancedOptionsContent(
    viewModel: PredictionHandler,
    arguments: ComposableLambda,
) {
    // The viewModel must be a PredictionViewModel, or this cast throws ClassCastException before
    // anything is drawn.
    val stateHolder = (viewModel as PredictionViewModel).stateHolder
    // remember keeps one selector instance across recompositions, so each pass hands the collector
    // the same object. Each result is cast, and a value of another type throws.
    val showPaintByExample =
        stateHolder.collectAsStateWithLifecycle(remember { UiStateSelector(7) }) as Boolean
    val controlnetSetting =
        stateHolder.collectAsStateWithLifecycle(remember { UiStateSelector(8) }) as ControlnetSetting
    // When the flag is false, selector 9 is never collected and nothing at all is emitted, not
    // even the spacer.
    if (showPaintByExample) {
        val controlNetEnabled =
            stateHolder.collectAsStateWithLifecycle(remember { UiStateSelector(9) }) as Boolean

        ControlnetSettingItem(
            enabled = controlNetEnabled,
            arguments = arguments,
            listener = remember(viewModel) {
                // The dispatcher is rebuilt only when viewModel changes, so recompositions keep
                // passing the same listener object.
                AdvancedOptionsDispatcher(viewModel, 7)
            },
            controlnetSetting = controlnetSetting,
        )
        // The 16 dp gap belongs to the section, so it appears and disappears with it.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * The switch shows enabled and reports every toggle to listener. The section body comes from a
 * ScreenStateLambda built from index 7, the current setting and arguments.
 */
@Composable
fun ControlnetSettingItem(
    enabled: Boolean,
    arguments: ComposableLambda,
    listener: Function1<Any?, Any?>,
    controlnetSetting: ControlnetSetting,
) {
    // The third parameter is left at its default value.
    ComposeComponents.SwitchSection(
        ComposeComponents.controlnetTitle,
        ComposeComponents.controlnetDescription,
        checked = enabled,
        onCheckedChange = listener,
        content = ScreenStateLambda(
            7,
            controlnetSetting,
            arguments
        ),
    )
}

/**
 * An empty list gives an empty Column. Every entry must be a valid string resource id, since
 * stringResource throws for an unknown one.
 */
@Composable
fun ErrorList(errors: List<Int>) {
    Column {
        // Entries are shown in list order, one full-width centred body2 Text each.
        errors.forEach { error ->
            val errorString = stringResource(error)
            Text(
                text = errorString,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}
