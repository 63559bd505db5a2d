/*
 * Renders the panel for the current tool: ToolContent picks a composable by the Tool subtype and
 * wires ToolViewCallbacks into it. The two prompt editors keep their own copy of the text and pass
 * it upward only when the action button is pressed, then run the create callback. StyleSelector
 * looks the suggested style up in the view state and either reports a locked style or selects it
 * and creates. PromptTextField and MyActionButton are the shared pieces the editors and the
 * selector are built from.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.zIndex
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.viewmodel.SelectById
import coil3.compose.AsyncImage
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.ModelLockState
import com.telvorix.alledor.domain.model.Tool
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
fun NegativePromptEditor(prompt: Tool.NegativePrompt, onDone: () -> Unit, onValueChange: (TextFieldValue) -> Unit) {
    // The text is seeded once from prompt.prompt; remember has no key, so a new prompt passed in
    // while this editor stays in the composition does not replace text already shown.
    val textState = remember { mutableStateOf(TextFieldValue(prompt.prompt)) }

    Box {
        Column {
            Text(
                "Edit negative prompt:",
                Modifier.padding(start = 4.dp, bottom = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )

            // Keystrokes update only the local state, and the keyboard Done action is an empty
            // lambda, so only the button below sends text upward.
            PromptTextField(
                Modifier.padding(bottom = 24.dp),
                textState.value,

                onValueChange = {
                    textState.value = it
                },
                onDone = {}
            )
        }

        // Placed at BottomCenter over the 24dp bottom padding of the field; with height 42dp and
        // aspectRatio(3f, true) it measures 126dp wide.
        MyActionButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(42.dp)
                .aspectRatio(3f, true),
            onClick = {
                onValueChange(textState.value)
                onDone()
            }
        )
    }
}

@Composable
fun PromptEditor(prompt: Tool.Prompt, onDone: () -> Unit, onValueChange: (TextFieldValue) -> Unit) {
    // Same rule as NegativePromptEditor: seeded once from prompt.prompt and not reset when a
    // different prompt arrives.
    val textState = remember { mutableStateOf(TextFieldValue(prompt.prompt)) }

    Box {
      Column {
         Text(
             "Edit prompt:",
             Modifier.padding(start = 4.dp, bottom = 2.dp),
             color = MaterialTheme.colorScheme.onSurfaceVariant,
             style = MaterialTheme.typography.bodySmall
         )

         PromptTextField(
             Modifier.padding(bottom = 24.dp),
             textState.value,

             onValueChange = {
                 textState.value = it
             },
             onDone = {}
         )
     }

        // Commits the local text with onValueChange, then runs onDone, in that order.
        MyActionButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(42.dp)
                .aspectRatio(3f, true),
            onClick = {
                onValueChange(textState.value)
                onDone()
            }
        )
    }

}

@Composable
fun ImagePreview(image: Tool.Image, onClick: () -> Unit) {
    val configuration = LocalConfiguration.current
    // The image height is capped at 70% of the screen height, so on an 800dp screen it is at most
    // 560dp.
    val screenHeight = configuration.screenHeightDp.dp
    // Order matters: padding comes after zoomable, so zooming moves the padded image; clip after
    // padding rounds the inner corners; clickable after clip keeps the touch ripple inside them.
    val mod = Modifier
        .heightIn(max = screenHeight * 0.7f)
        .fillMaxWidth()
        .zIndex(1f)
        .zoomable(rememberZoomState())
        .padding(8.dp)
        .clip(RoundedCornerShape(5.dp))
        .clickable { onClick() }

    AsyncImage(
        model = image.predictionListing.prediction.publicUrl,
        contentDescription = image.predictionListing.prediction.prompt.prompt,
        modifier = mod.aspectRatio(image.predictionListing.prediction.prompt.aspectRatio),
        contentScale = ContentScale.Fit,
    )

}

@Composable
fun ToolContent(viewState: ToolViewState, callbacks: ToolViewCallbacks, tool: Tool) {
    val onPromptUpdate = callbacks.onPromptUpdate
    // Both prompt editors use the create callback as their onDone, so committing an edit also
    // starts creation.
    val onDone = callbacks.onCreate

    Column(modifier = Modifier.fillMaxWidth()) {
        when(tool) {
            is Tool.NegativePrompt -> NegativePromptEditor(
                prompt = tool,
                onDone = onDone,
                onValueChange = onPromptUpdate
            )
            // Tool.None adds nothing to the column.
            Tool.None -> { /* no op */ }
            is Tool.Prompt -> {
                PromptEditor(tool, onDone, onPromptUpdate)
            }
            is Tool.Style -> StyleSelector(
                styleViewState = viewState.toolStyleViewState,
                viewCallbacks = callbacks.toolStyleViewCallbacks,
                styleId = tool.styleId,
                onCreate = callbacks.onCreate
            )
            is Tool.Image -> ImagePreview(tool) { callbacks.onViewPrediction(tool) }
        }
    }
}

/** The editors' text field: the text the tool suggests, edited in place. */
@Composable
fun PromptTextField(modifier: Modifier, value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, onDone: () -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
    )
}

/** The button that takes a tool's suggestion. */
@Composable
fun MyActionButton(modifier: Modifier, onClick: () -> Unit) {
    PrimaryButton(modifier = modifier, onClick = onClick) { Text(stringResource(R.string.ok)) }
}

/** The style the assistant suggests, taken with the action button; a locked style opens the paywall. */
@Composable
fun StyleSelector(styleViewState: ToolStyleViewState, viewCallbacks: ToolStyleViewCallbacks?, styleId: String, onCreate: () -> Unit) {
    // If no style in the view state has this id, the function returns and nothing is drawn.
    val holder = styleViewState.styles.firstOrNull { it.styleTemplate.id == styleId } ?: return
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(holder.styleTemplate.name, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        MyActionButton(Modifier.height(42.dp)) {
            // A locked style only reports the lock; onCreate is not called for it.
            if (holder.lockState == ModelLockState.LOCKED) {
                viewCallbacks?.onLockedStyleSelected?.invoke()
            } else {
                // With null viewCallbacks the selection is skipped but onCreate still runs.
                viewCallbacks?.onStyleAction?.invoke(SelectById(styleId))
                onCreate()
            }
        }
    }
}
