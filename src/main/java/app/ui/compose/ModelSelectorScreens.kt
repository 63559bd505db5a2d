/*
 * Shows a horizontal row of model cards, lets the user pick one, and sends locked picks to a
 * paywall message. ModelSelectorScreen reads the model list and the current prompt's model id from
 * the view model state and passes them to ModelList with two callbacks. ModelList scrolls to the
 * selected card and builds one ModelCard for each holder. ModelCard sets the click target from
 * lockState and the border style from selected and enabled. A pick of an unlocked model goes back
 * as a PromptUpdate.Model. A pick of a locked model posts a ShowUserMessage whose action opens the
 * paywall.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import app.core.ShowUserMessage
import com.telvorix.alledor.domain.logic.PromptUpdate
import com.telvorix.alledor.domain.model.MessageAction
import com.telvorix.alledor.domain.model.PaywallPlacementLocation
import com.telvorix.alledor.domain.model.UserMessage
import com.telvorix.alledor.domain.model.ModelHolder
import com.telvorix.alledor.domain.model.ModelLockState

@Composable
fun ModelSelectorScreen(viewModel: PredictionHandler) {
    // The cast throws if the given PredictionHandler is not also a BaseViewModels.
    val modelHolders = (viewModel as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.models }
    val selectedModelId = viewModel.stateHolder.collectMappedWithLifecycle { it.addPredictionState.currentPrediction.prompt.model_data.model_id }
    // The two strings are resolved here during composition because the click callback below runs
    // outside it and cannot call stringResource.
    val lockedTitle = stringResource(2131886481)
    val lockedText = stringResource(2131886892)
    // NO_LOCK and UNLOCKED models update the prompt, and LOCKED models only show the message.
    ModelList(
        modelHolders = modelHolders,
        onSelectModel = { model ->
            viewModel.updatePrompt(PromptUpdate.Model(model.modelData))
        },
        selectedModelId = selectedModelId,
        onLockedModelSelected = { model ->
            viewModel.onAppAction(ShowUserMessage(UserMessage(message = lockedTitle, actionLabel = lockedText, messageAction = MessageAction.ShowPaywall(PaywallPlacementLocation.PremiumContent))))
        }
    )
}

/**
 * Stateless list of cards. The caller owns the models and the selection, and this composable only
 * reports clicks.
 */
@Composable
fun ModelList(
    modelHolders: List<ModelHolder>,
    onSelectModel: (ModelHolder) -> Unit,
    selectedModelId: String,
    onLockedModelSelected: (ModelHolder) -> Unit
) {
    val listState = rememberLazyListState()
    // 70 dp becomes pixels at the current screen density, so the scroll inset has the same
    // physical size on every screen.
    val scrollOffset = with(LocalDensity.current) { 70.dp.toPx() }
    // Brings the selected model into view whenever the list changes
    LaunchedEffect(modelHolders) {
        val index = modelHolders.indexOfFirst { it.modelData.model.model_id == selectedModelId }
        // indexOfFirst returns -1 when no holder matches the selected id, and the scroll is then
        // skipped.
        if (index >= 0) {
            // The negative offset stops the scroll early, so about 70 dp of the earlier cards
            // stays visible before the selected one.
            listState.animateScrollToItem(index, -scrollOffset.toInt())
        }
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(R.string.model_selector_models_header))
                Spacer(modifier = Modifier.width(8.dp))
                // The badge gets an empty click handler, so tapping it does nothing.
                InfoIconBadge { }
            }
            Spacer(modifier = Modifier.height(8.dp))
            LazyRow(state = listState) {
                if (modelHolders.isEmpty()) {
                    // An empty list still gets one item, but that item has no content.
                    item { }
                } else {
                    // A card counts as selected when its model id equals selectedModelId, so at
                    // most the first matching card is scrolled to, but every card with that id is
                    // highlighted.
                    items(modelHolders.size) { pos ->
                        ModelCard(
                            modifier = Modifier,
                            modelHolders[pos],
                            modelHolders[pos].modelData.model.model_id == selectedModelId,
                            onSelectModel,
                            onLockedModelSelected
                        )
                    }
                }
            }
        }
    }
}

/**
 * One square-cornered tile of fixed width with lock, info and name layers, whose click target
 * depends on enabled and lockState.
 */
@Composable
fun ModelCard(
    modifier: Modifier,
    holder: ModelHolder,
    selected: Boolean,
    onSelectModel: (ModelHolder) -> Unit,
    onLockedModelSelected: (ModelHolder) -> Unit
) {
    val enabled = holder.enabled
    // A disabled card gets no clickable at all, so it ignores taps whatever its lock state is.
    val cardModifier = if (enabled) {
        when (holder.lockState) {
            ModelLockState.LOCKED -> Modifier.clickable {
                onLockedModelSelected.invoke(
                    holder
                )
            }

            ModelLockState.NO_LOCK, ModelLockState.UNLOCKED -> Modifier.clickable { onSelectModel.invoke(holder) }
        }
    } else {
        Modifier
    }
    val colors = MaterialTheme.colorScheme
    // selected is checked first, so a selected card gets the thick primary border even when it is
    // disabled. Only the disabled style is not clipped.
    val mod = when {
        selected -> Modifier.border(6.dp, colors.primary, RoundedCornerShape(25))
            .background(colors.secondaryContainer, RoundedCornerShape(25))
            .clip(RoundedCornerShape(25))
        enabled -> Modifier.border(3.dp, colors.outline, RoundedCornerShape(25))
            .background(colors.secondaryContainer, RoundedCornerShape(25))
            .clip(RoundedCornerShape(25))
        else -> Modifier.border(3.dp, colors.outline.copy(alpha = 0.3f), RoundedCornerShape(25))
            .background(colors.secondaryContainer, RoundedCornerShape(25))
    }
    // At a width of 140 dp and a ratio of 1.35, the height comes to about 104 dp. The click
    // modifier is applied after the clip, so the ripple stays inside the rounded shape.
    Column(
        modifier = modifier.width(140.dp)
            .aspectRatio(1.35f, matchHeightConstraintsFirst = false)
            .then(mod)
            .then(cardModifier),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.padding(12.dp).weight(1f, fill = true)
        ) {
            DrawLockIcon(
                modifier = Modifier.align(Alignment.TopEnd),
                lockState = holder.lockState,
                holder.modelData.metadata.testing
            )
            // The info link only appears when wiki_url is not empty, and tapping it hands the URL
            // to the platform URI handler.
            if (holder.modelData.metadata.wiki_url.isNotEmpty()) {
                val uriHandler = LocalUriHandler.current
                InfoLabel(
                    modifier = Modifier.size(24.dp)
                        .align(Alignment.TopStart)
                        .clickable { uriHandler.openUri(holder.modelData.metadata.wiki_url) }
                )
            }
            Text(
                text = holder.modelData.model.name,
                modifier = Modifier.padding(8.dp).width(112.dp).align(Alignment.Center),
                color = colors.onSecondaryContainer.copy(alpha = if (enabled) 1f else 0.5f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
