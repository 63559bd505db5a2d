/*
 * Builds the add-prediction prompt screen and the prediction image from state read off the
 * handler's state holder. showPromptPanel keeps a local TextFieldValue for the prompt and a focus
 * flag, and hands slot lambdas to showLayout. showLayout places those slots either in one
 * scrolling column or in a row of panes whose middle width animates with focus. Focus therefore
 * drives both the `enabled` flag of the layout and whether suggestions show. showPredictionImage
 * is independent and draws only when the prediction has a public URL.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.domain.logic.PromptUpdate

/**
 * Only a viewLayout equal to DefaultOnboardingLayout gets the column. Every other value gets the
 * row, which takes no trailing, placeholder or expanded, so those slots are not drawn there.
 */
@Composable
fun showLayout(
    viewLayout: PredictionSlot,
    header: @Composable (Modifier) -> Unit,
    enabled: Boolean,
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    content: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    placeholder: @Composable (Modifier) -> Unit,
    expanded: Boolean
) {
    if (viewLayout == DefaultOnboardingLayout) {
        showContentRow(
            enabled = enabled, header = header,
            leading = leading, content = content,
            trailing = trailing, footer = footer,
            placeholder = placeholder,
            expanded = expanded
        )
    } else {
        showAnimatedWeightRow(
            enabled = enabled, leading = leading,
            content = content, footer = footer,
            header = header
        )
    }
}
@Composable
fun showPromptPanel(handler: PredictionHandler) {
    // The `as` cast throws ClassCastException during composition if the handler is not a
    // BaseViewModels.
    val viewState = (handler as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.addPredictionState }
    val prompt = viewState.currentPrediction
    // Keyed on the state's prompt string, so a new prompt from state rebuilds the field with the
    // cursor at the end. For example, "cat" gives TextRange(3). While that string is unchanged,
    // local edits survive recomposition.
    var promptText by remember(prompt.prompt.prompt) {
        mutableStateOf(TextFieldValue(prompt.prompt.prompt,
            selection = TextRange(prompt.prompt.prompt.length)))
    }
    // Changes only the local field. It does not call handler.updatePrompt itself.
    val updatePromptValue: (TextFieldValue) -> Unit = { textFieldValue ->
        promptText = textFieldValue
    }
    // Both effects receive the latest local field value on each recomposition.
    SyncPromptField(handler = handler, promptText = promptText)
    PromptTextEffects(handler = handler, promptText = promptText)
    // Opened by the text field's onShowMenu and closed by the menu's onDismiss.
    var showMenu by remember { mutableStateOf(false) }
    var promptFocused by remember { mutableStateOf(false) }
    // Sends the text to the handler and also resets the local field so the cursor sits after the
    // last character.
    val updatePromptText: (String) -> Unit = { prompt ->
        handler.updatePrompt(PromptUpdate.PromptText(prompt))
        promptText = TextFieldValue(prompt,
            selection = TextRange(prompt.length))
    }
    showLayout(
        viewLayout = viewState.viewLayout,
        header = { modifier ->
            CreateButton(handler = handler, modifier = modifier)
            AbsoluteLeftStartMenu(
                viewState = viewState,
                showMenu = showMenu,
                onDismiss = { showMenu = false },
                modifier = modifier
            ) {
                // The menu's trailing lambda commits the current local text, not the state's
                // prompt, to the handler.
                handler.updatePrompt(PromptUpdate.PromptText(promptText.text))
            }
        },
        enabled = promptFocused,
        leading = {
            PromptToolbar(handler = handler)
        },
        trailing = {
            PromptActions(handler = handler)
        },
        content = {
            PromptTextField(
                handler = handler,
                viewState = viewState,
                promptText = promptText,
                updatePrompt = updatePromptValue,
                onShowMenu = { showMenu = true },
                onFocusChanged = { promptFocused = it }
            )
        },
        footer = {
            PromptSuggestions(
                handler = handler,
                viewState = viewState,
                promptText = promptText,
                updatePromptText = updatePromptText,
                updatePromptValue = updatePromptValue,
                showSuggestions = promptFocused
            )
            PromptImageSources(handler = handler)
        },
        // The chat button's place, shown when chat is allowed.
        placeholder = { modifier ->
        },
        expanded = viewState.allowChat
    )
}
/**
 * Vertical layout. The whole column scrolls as one, so the header row at the bottom scrolls with
 * the content.
 */
@Composable
fun showContentRow(
    enabled: Boolean,
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    content: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    header: @Composable (Modifier) -> Unit,
    placeholder: @Composable (Modifier) -> Unit,
    expanded: Boolean
) {
    // Keeps the scroll offset across recreation
    val scrollState = rememberSaveable(
        saver = Saver<ScrollState, Int>(
            save = { it.value },
            restore = { ScrollState(it) }
        )
    ) { ScrollState(0) }
    // The surface background is rounded only at the top-start corner.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .scrollEffect(scrollState, enabled)
            .imePadding()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(topStart = 16.dp)),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        leading()
        // Puts trailing at the end edge with 16dp end padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, end = 16.dp),
            horizontalAlignment = Alignment.End
        ) {
            trailing()
        }
        content()
        footer()
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)) {
            Spacer(modifier = Modifier.height(16.dp))
            // The weighted box takes the width left after the optional spacer and the 80dp
            // placeholder. On a 360dp-wide screen, minus 32dp of horizontal padding, the header
            // gets 328dp, or 232dp when expanded.
            Row(modifier = Modifier.fillMaxWidth()) {
                Box(modifier = Modifier
                    .weight(1f)
                    .height(80.dp)) {
                    // The header fills its 80dp-tall box.
                    header(Modifier.fillMaxSize())
                }
                // The chat button shows only when chat is allowed.
                if (expanded) {
                    Spacer(modifier = Modifier.width(16.dp))
                    placeholder(Modifier.size(80.dp))
                }
            }
            // Leaves 32dp below the header row.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
/**
 * Row layout with two panes. The left pane is fixed at weight 0.5. The right pane's weight springs
 * between 0.5 and 1.5 as enabled changes.
 */
@Composable
fun showAnimatedWeightRow(
    enabled: Boolean,
    leading: @Composable () -> Unit,
    content: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    header: @Composable (Modifier) -> Unit
) {
    // The middle pane widens while enabled
    val weight by animateFloatAsState(
        targetValue = if (enabled) 1.5f else 0.5f,
        animationSpec = spring(stiffness = 400f),
        label = "AnimatedWeight"
    )
    // This layout applies the status-bar and navigation-bar insets itself, while the column layout
    // applies only imePadding.
    Row(modifier = Modifier
        .fillMaxSize()
        .imePadding()
        .statusBarsPadding()
        .navigationBarsPadding()) {
        // leading and footer share the left pane and scroll apart from the right pane.
        Column(modifier = Modifier
            .weight(0.5f)
            .verticalScroll(rememberScrollState())) {
            leading()
            footer()
        }
        // The right pane's weight follows the animated value on every frame, so its width changes
        // smoothly.
        Box(modifier = Modifier.weight(weight)) {
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())) {
                content()
                Spacer(modifier = Modifier.weight(1f))
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)) {
                    // The header gets a plain Modifier here, unlike the fixed 80dp box used in the
                    // column layout.
                    header(Modifier)
                }
            }
        }
    }
}
@Composable
fun showPredictionImage(handler: PredictionHandler){
    // Collects only currentPrediction. The same cast rule as in showPromptPanel applies.
    val prediction = (handler as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.addPredictionState.currentPrediction }
    // An empty publicUrl draws nothing, including the spacer.
    if (prediction.publicUrl.isNotEmpty()) {
        ProfileContent(
            modifier = Modifier
                .fillMaxSize()
                .predictionImageLayout(),
            prediction = prediction,
            overlay = {
                PredictionOverlay(handler = handler, prediction = prediction)
            }
        )
        // Keeps at least 16dp below the image.
        Spacer(modifier = Modifier.heightIn(min = 16.dp))
    }
}
