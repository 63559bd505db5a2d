/*
 * Shows the LoRA picker. `LoraRoute` reads the LoRA view state and the prompt text from the view
 * model's state holder and passes them to `LoraPanel`, which draws a header, an optional warning
 * and a horizontal grid of cards. Card actions travel back up as lambdas. `LoraRoute` wraps add,
 * remove, weight and trigger-word changes into `PromptUpdate` values for `onPromptUpdate`, while
 * taps on disabled LoRAs go straight to the business logic.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.Lora
import com.telvorix.alledor.domain.model.LoraHolder

@Composable
fun LoraRoute(
    businessLogic: BusinessLogic,
    onPromptUpdate: (PromptUpdate) -> Unit
) {
    // This cast requires the business logic to also be a `BaseViewModels`; any other
    // implementation throws `ClassCastException` here.
    val viewModel = businessLogic as BaseViewModels
    // Only the two slices the panel uses are selected from the shared state, the LoRA view state
    // here and the prompt text below.
    val loraViewState = viewModel.stateHolder.collectStateWithLifecycle { it.loraViewState }
    val selectedPrompt = viewModel.stateHolder.collectStateWithLifecycle { it.prompt }
    LoraPanel(
        loraHolders = loraViewState.lorasHolders,
        promptText = selectedPrompt,
        warningMessage = loraViewState.warningMessage,
        onAddLora = { onPromptUpdate(PromptUpdate.AddLora(it)) },
        onRemoveLora = { onPromptUpdate(PromptUpdate.RemoveLora(it)) },
        onUpdateWeight = { lora: Lora, weight: Float ->
            onPromptUpdate(PromptUpdate.UpdateWeight(lora, weight))
        },
        onTriggerWordSelected = { lora: Lora, triggerWord: String, selected: Boolean ->
            onPromptUpdate(PromptUpdate.TriggerWord(lora, triggerWord, selected))
        },
        onTappedDisabledLora = { businessLogic.onTappedDisabledLora(it) }
    )
}



@Composable
fun LoraPanel(
    loraHolders: List<LoraHolder>,
    promptText: String,
    warningMessage: String,
    onAddLora: (Lora) -> Unit,
    onRemoveLora: (Lora) -> Unit,
    onUpdateWeight: (Lora, Float) -> Unit,
    onTriggerWordSelected: (Lora, String, Boolean) -> Unit,
    onTappedDisabledLora: (LoraHolder) -> Unit
) {
    // The panel has a fixed height of 180 dp, so the grid below gets only the space that the
    // header, the warning and the spacer leave.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
    ) {
        // The URI handler and the link text are read during composition, because the click lambda
        // below is not composable and cannot call `stringResource` or read a composition local.
        val uriHandler = LocalUriHandler.current
        val infoLink = stringResource(R.string.lora_info_link)
        // Tapping the header opens the LoRA info link
        Column(
            modifier = Modifier.clickable { uriHandler.openUri(infoLink) }
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                InfoIcon(modifier = Modifier.size(20.dp))
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(R.string.lora),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.labelSmall
                )

            }
            // An empty warning hides both the text and its spacer, so the header takes only one
            // row.
            if (warningMessage.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = warningMessage,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelSmall
                )

            }
        }
        Spacer(modifier = Modifier.height(8.dp))

        // `Adaptive(24.dp)` fits as many rows of at least 24 dp as the remaining height allows,
        // and cards are laid into those rows as the grid scrolls sideways.
        LazyHorizontalStaggeredGrid(
            rows = StaggeredGridCells.Adaptive(24.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalItemSpacing = 4.dp
        ) {
            // Each card gets its own holder plus the shared prompt text and all callbacks
            // unchanged.
            items(loraHolders) { loraHolder ->
                HorizontalLoraPickerCard(
                    loraHolder = loraHolder,
                    promptText = promptText,
                    onAddLora = onAddLora,
                    onRemoveLora = onRemoveLora,
                    onUpdateWeight = onUpdateWeight,
                    onTriggerWordSelected = onTriggerWordSelected,
                    onTappedDisabledLora = onTappedDisabledLora
                )
            }
        }

    }
}
