/*
 * Builds the style picker screen from a styles view state collected from the view model.
 * StylesScreen turns the panel's callbacks into view-model actions. Choosing a style sends a
 * Select action. Choosing a locked style sends a user message whose action opens the paywall for
 * premium content. StylesPanel stacks a weighted style list above a close control. It holds an
 * expanded flag that is recreated each time the selected style changes, and hands that flag to the
 * list header.
 */
package app.ui.compose

import com.telvorix.alledor.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.domain.model.StyleTemplate
import app.core.ShowUserMessage
import app.viewmodel.Select
import com.telvorix.alledor.domain.model.MessageAction
import com.telvorix.alledor.domain.model.PaywallPlacementLocation
import com.telvorix.alledor.domain.model.UserMessage

/**
 * The first character is uppercased and the rest is left as is, so "anime" shows as "Anime". An
 * empty name stays empty.
 */
@Composable
fun capitalizedText(modifier: Modifier, name: String) =
    Text(
        text = name.replaceFirstChar { it.uppercase() },
        modifier = modifier,
        color = MaterialTheme.colorScheme.tertiary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelLarge,
    )

/**
 * Lays out the groups lazily through styleListItems, passing the caller's composable through as
 * styleContent along with the selection and both selection callbacks.
 */
@Composable
private fun StyleList(
    styles: List<StyleTemplateGroup>,
    selectedStyle: StyleTemplate?,
    onStyleSelected: (StyleTemplate) -> Unit,
    onLockedStyleSelected: () -> Unit,
    content: @Composable () -> Unit,
) {
    LazyColumn {
        styleListItems(
            styleContent = content,
            selectedStyle = selectedStyle,
            onStyleSelected = onStyleSelected,
            styles = styles,
            onLockedStyleSelected = onLockedStyleSelected,
        )
    }
}

@Composable
fun styleDetails(
    selectedStyle: StyleTemplate,
) {
    // The details scroll vertically, so long prompts stay reachable instead of being clipped.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Text(
            text = selectedStyle.name,
            color = MaterialTheme.colorScheme.secondary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge,
        )

        Spacer(modifier = Modifier.height(4.dp))
        Row {
            Text(
                text = stringResource(R.string.uiStyleDetailsModel),
                color = MaterialTheme.colorScheme.tertiary,
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = selectedStyle.prediction.prompt.model_data.name,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium,
            )
        }

        // The prompt row is left out entirely when the prompt text is empty, so no label appears
        // without a value.
        if (selectedStyle.prediction.prompt.prompt.isNotEmpty()) {
            Row {
                Text(
                    text = stringResource(R.string.uiStyleDetailsPrompt),
                    color = MaterialTheme.colorScheme.tertiary,
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = selectedStyle.prediction.prompt.prompt,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        // The negative prompt follows the same rule: it is shown only when non-empty.
        if (selectedStyle.prediction.prompt.negative_prompt.isNotEmpty()) {
            Row {
                Text(
                    text = stringResource(R.string.uiStyleDetailsNegativePrompt),
                    color = MaterialTheme.colorScheme.tertiary,
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = selectedStyle.prediction.prompt.negative_prompt,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}

/**
 * The same index drives both the TabRow's selected indicator and the selection passed to
 * StyleTabs, so the two cannot disagree. Tab clicks go to onTabSelected, and the caller owns the
 * index.
 */
@Composable
fun tabRow(
    modifier: Modifier,
    index: Int,
    onTabSelected: (Int) -> Unit,
) {
    TabRow(
        selectedTabIndex = index,
        modifier = modifier,
        containerColor = MaterialTheme.colorScheme.background,
    ) {
        StyleTabs(selectedIndex = index, onTabSelected = onTabSelected)
    }
}

@Composable
fun StylesPanel(
    stylesViewState: StylesViewState,
    onStyleAction: (StyleTemplate) -> Unit,
    onLockedStyleSelected: () -> Unit,
    onClose: () -> Unit,
) {
    val selectedStyle = stylesViewState.selectedStyle
    // Keying remember on selectedStyle discards the flag whenever the selection changes. The flag
    // then starts as true only when the new selection's id is empty, and false otherwise.
    val expanded = remember(selectedStyle) { mutableStateOf(selectedStyle.id.isEmpty()) }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weight lets the list take all height left over after the spacers and the close
        // control, keeping those pinned at the bottom of the column.
        Column(modifier = Modifier.weight(1f)) {
            // Only entries that are StyleTemplateGroup instances reach the list; any other kind of
            // group entry is dropped.
            StyleList(
                styles = stylesViewState.styleGroups.filterIsInstance<StyleTemplateGroup>(),
                selectedStyle = selectedStyle,
                onStyleSelected = onStyleAction,
                onLockedStyleSelected = onLockedStyleSelected,
            ) {
                StyleListHeader(
                    expanded = expanded,
                    stylesViewState = stylesViewState,
                    onStyleAction = onStyleAction,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The close control is always enabled, and its icon has no content description.
        SideMenuHost(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            enabled = true,
            onClose = onClose,
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
fun StylesScreen(viewModel: PredictionHandler) {
    // The cast requires the handler to also be a BaseViewModels; any other implementation throws a
    // ClassCastException here.
    val stylesViewState =
        (viewModel as BaseViewModels).stateHolder.collectMappedWithLifecycle { state -> state.stylesViewState }
    // Both strings are resolved during composition because stringResource is composable and cannot
    // be called inside the click lambda below.
    val tagsTitle = stringResource(R.string.tagsTitle)
    val styleTitle = stringResource(R.string.styleTitle)
    StylesPanel(
        stylesViewState = stylesViewState,
        onStyleAction = { viewModel.onStyleAction(Select(it)) },
        onLockedStyleSelected = { viewModel.onAppAction(ShowUserMessage(UserMessage(message = tagsTitle, actionLabel = styleTitle, messageAction = MessageAction.ShowPaywall(PaywallPlacementLocation.PremiumContent)))) },
        onClose = { viewModel.back() },
    )
}
