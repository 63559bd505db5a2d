/*
 * Builds Compose settings rows for prompt options and the column that holds them. Each toggle
 * casts the handler to BaseViewModels, reads a boolean from its stateHolder with
 * collectStateWithLifecycle, and passes that value to MenuItem or AnimatedSwitchRow together with
 * a remembered AdvancedOptionsDispatcher. The handler must therefore be a BaseViewModels, or the
 * cast throws ClassCastException. PromptSection binds the handler and callbacks into lambdas, and
 * PromptColumn renders them in a fixed order. ConfirmToggle and AutoSaveToggle draw nothing while
 * their gating flag is false.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambda.MultiLambda
import app.lambda.StringComposablesCore
import app.ui.compose.BaseViewModels
import app.ui.compose.PredictionHandler
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Star menu row. The checked value comes from the MultiLambda, and remember(handler) keeps one
 * dispatcher until a different handler arrives.
 */
@Composable
fun ToggleItemWithIcon(handler: PredictionHandler, content: @Composable () -> Unit) {
    val viewModel = (handler as BaseViewModels).stateHolder
    // remember with no keys builds the MultiLambda once per composition, so every recomposition
    // passes the same instance.
    val singleStar = collectStateWithLifecycle(viewModel, remember { MultiLambda(14) })
    val title = StringResources.getString(R.string.single_star)
    val onCheckedChange = remember(handler) { AdvancedOptionsDispatcher(handler, 4) }
    MenuItem(R.drawable.ic_outline_star_border_24, title, null, singleStar, onCheckedChange, content)
}

/**
 * Uses named arguments, so argument order here does not match PromptColumn's parameter order.
 * onFocusChanged reaches only content2, onPromptUpdate reaches only content6, and content is
 * shared by content3 and content7.
 */
@Composable
fun PromptSection(
    handler: PredictionHandler,
    onFocusChanged: (Boolean) -> Unit,
    content: @Composable () -> Unit,
    onPromptUpdate: (String) -> Unit
) {
    PromptColumn(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        header = ScreenLambda(handler, 6),
        content1 = ScreenLambda(handler, 1),
        content2 = ContentLambda(handler, onFocusChanged, 3),
        content3 = ComposeLambda(handler, content, 5),
        content4 = ScreenLambda(handler, 7),
        content5 = ScreenLambda(handler, 8),
        content6 = ContentLambda(handler, onPromptUpdate, 4),
        content7 = ComposeLambda(handler, content, 7),
        content8 = ScreenLambda(handler, 9)
    )
}

/**
 * Draws header first, then content1 to content3, with a 16dp spacer after each of these four.
 * content4 to content8 follow with no spacing. The parameter list order is not the render order,
 * so callers need named arguments.
 */
@Composable
fun PromptColumn(
    modifier: Modifier,
    content1: @Composable () -> Unit,
    header: @Composable () -> Unit,
    content2: @Composable () -> Unit,
    content3: @Composable () -> Unit,
    content4: @Composable () -> Unit,
    content5: @Composable () -> Unit,
    content7: @Composable () -> Unit,
    content8: @Composable () -> Unit,
    content6: @Composable () -> Unit
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        header()
        Spacer(Modifier.height(16.dp))
        content1()
        Spacer(Modifier.height(16.dp))
        content2()
        Spacer(Modifier.height(16.dp))
        content3()
        Spacer(Modifier.height(16.dp))
        // No spacers from here on, so any gap between content4 and content8 must come from the
        // slots themselves.
        content4()
        content5()
        content6()
        content7()
        content8()
    }
}

/**
 * Same pattern as the star row, with its own icon, title, MultiLambda and dispatcher index.
 */
@Composable
fun ReminderToggle(handler: PredictionHandler, content: @Composable () -> Unit) {
    val viewModel = (handler as BaseViewModels).stateHolder
    val showReminderHint = collectStateWithLifecycle(viewModel, remember { MultiLambda(11) })
    val title = StringResources.getString(R.string.show_hints_of_parameter)
    val onCheckedChange = remember(handler) { AdvancedOptionsDispatcher(handler, 2) }
    MenuItem(R.drawable.bulb_on, title, null, showReminderHint, onCheckedChange, content)
}

/**
 * Same MenuItem pattern, used for the delete-confirmation switch.
 */
@Composable
fun DeleteToggle(handler: PredictionHandler, content: @Composable () -> Unit) {
    val viewModel = (handler as BaseViewModels).stateHolder
    val deleteConfirm = collectStateWithLifecycle(viewModel, remember { MultiLambda(15) })
    val title = StringResources.getString(R.string.show_confirmation_of_delete)
    val onCheckedChange = remember(handler) { AdvancedOptionsDispatcher(handler, 5) }
    MenuItem(R.drawable.baseline_auto_delete_24, title, null, deleteConfirm, onCheckedChange, content)
}

/**
 * The first flag decides whether the row and its trailing 16dp spacer appear at all. The second
 * flag gives the checked state.
 */
@Composable
fun ConfirmToggle(handler: PredictionHandler, content: @Composable () -> Unit) {
    val viewModel = (handler as BaseViewModels).stateHolder
    val confirmDuringGenerate = collectStateWithLifecycle(viewModel, remember { MultiLambda(12) })
    if (confirmDuringGenerate) {
        // Collected only inside the branch, so this state is not observed while the row is hidden.
        val checked = collectStateWithLifecycle(viewModel, remember { MultiLambda(13) })
        val title = StringResources.getString(R.string.show_confirmation_of_parameter_change_during_generation)
        val onCheckedChange = remember(handler) { AdvancedOptionsDispatcher(handler, 3) }
        MenuItem(R.drawable.baseline_refresh_24, title, null, checked, onCheckedChange, content)
        StringComposablesCore.verticalSpacer(Modifier, 16, false)
    }
}

/**
 * Takes no content slot and builds its trailing content from ScreenLambda(handler, 4).
 */
@Composable
fun ShowTipToggle(handler: PredictionHandler) {
    val viewModel = (handler as BaseViewModels).stateHolder
    val showTips = collectStateWithLifecycle(viewModel, remember { MultiLambda(10) })
    val title = StringResources.getString(R.string.show_tip)
    val onCheckedChange = remember(handler) { AdvancedOptionsDispatcher(handler, 1) }
    MenuItem(R.drawable.baseline_lightbulb_24, title, null, showTips, onCheckedChange, ScreenLambda(handler, 4))
}

@Composable
fun AutoSaveToggle(onPromptUpdate: (String) -> Unit, handler: PredictionHandler) {
    val viewModel = (handler as BaseViewModels).stateHolder
    val enableAutoSave = collectStateWithLifecycle(viewModel, remember { MultiLambda(8) })
    // Collected before the gate, so this flag is observed even while the row is hidden.
    val enableAutoSaveToFile = collectStateWithLifecycle(viewModel, remember { MultiLambda(9) })
    // When auto-save is off, neither the switch row nor its spacer is drawn. When it is on, the
    // switch shows the to-file flag.
    if (enableAutoSave) {
        val onCheckedChange = remember(handler) { AdvancedOptionsDispatcher(handler, 0) }
        val content = ContentLambda(handler, onPromptUpdate, 0)
        AnimatedSwitchRow(
            NotificationUtilsKt.notificationComposable,
            NotificationUtilsKt.secondNotificationComposable,
            null,
            enableAutoSaveToFile,
            onCheckedChange,
            content
        )
        StringComposablesCore.verticalSpacer(Modifier, 16, false)
    }
}

@Composable
fun TimeLabel(time: String) {
    // History icon, a 4dp gap, then the text, centred vertically. The icon has no content
    // description.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = PainterResources.getPainter(R.drawable.baseline_history_24), contentDescription = null)
        Spacer(Modifier.width(4.dp))
        Text(time)
    }
}

// Rounds half up to the given number of decimal places.
fun formatFloat(f: Float, decimals: Int): String {
    // Building from f.toString() uses the float's shortest decimal text, not its exact binary
    // value. For example, 2.675f becomes "2.675" and rounds to "2.68" at 2 decimals. Trailing
    // zeros are kept, so (1.5f, 2) gives "1.50". A negative scale switches to exponent form, so
    // (123f, -1) gives "1.2E+2". NaN or infinity makes the BigDecimal constructor throw
    // NumberFormatException.
    val s = BigDecimal(f.toString()).setScale(decimals, RoundingMode.HALF_UP).toString()
    return s
}
