package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.StyleTemplate

/**
 * Pieces of the styles screen (StyleScreens.kt): the scrolling list of style groups, the tab
 * titles, the header above the list and the close button below it.
 */

/**
 * The header content is the first item, so it scrolls away with the styles; then each group is a
 * title and a horizontal row of its templates. A template is highlighted when its id is the
 * selected style's id; a tap on a locked one calls onLockedStyleSelected instead of selecting it.
 */
fun LazyListScope.styleListItems(
    styleContent: @Composable () -> Unit,
    selectedStyle: StyleTemplate?,
    onStyleSelected: (StyleTemplate) -> Unit,
    styles: List<StyleTemplateGroup>,
    onLockedStyleSelected: () -> Unit,
) {
    // The header is one item of the list, not fixed above it.
    item { styleContent() }
    // Items are addressed by position with no keys, so item state follows the index if the groups
    // are reordered.
    items(styles.size) { index ->
        val group = styles[index]
        Column(modifier = Modifier.padding(vertical = 8.dp)) {
            capitalizedText(Modifier.padding(horizontal = 16.dp), group.name)
            Spacer(modifier = Modifier.height(4.dp))
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Highlighting compares ids; with a null selectedStyle no template is highlighted.
                items(group.styles) { holder ->
                    StyleTemplateCard(
                        holder = holder,
                        selected = holder.styleTemplate.id == selectedStyle?.id,
                        onStyleSelected = { onStyleSelected(holder.styleTemplate) },
                        onLockedStyleSelected = onLockedStyleSelected,
                    )
                }
            }
        }
    }
}

/** The two tabs of the styles screen: index 0 is the styles, index 1 the tags. */
@Composable
fun StyleTabs(selectedIndex: Int, onTabSelected: (Int) -> Unit) {
    // The order gives the index meaning: selectedIndex 0 is styles and 1 is tags.
    val titles = listOf(stringResource(R.string.styleTitle), stringResource(R.string.tagsTitle))
    titles.forEachIndexed { index, title ->
        Tab(
            selected = selectedIndex == index,
            onClick = { onTabSelected(index) },
            text = { Text(text = title) },
        )
    }
}

/**
 * The selected style's name; tapping it opens or closes its details. Nothing is shown until a
 * style with an id is selected. onStyleAction is taken for the list items' signature; the header
 * itself selects nothing.
 */
@Composable
fun StyleListHeader(
    expanded: MutableState<Boolean>,
    stylesViewState: StylesViewState,
    onStyleAction: (StyleTemplate) -> Unit,
) {
    val selectedStyle = stylesViewState.selectedStyle
    // An empty id counts as no selection, and nothing is drawn.
    if (selectedStyle.id.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The tap flips the caller's expanded state, so the caller keeps it open or closed
            // across recompositions.
            capitalizedText(
                Modifier.weight(1f).clickable { expanded.value = !expanded.value },
                selectedStyle.name,
            )
        }
        if (expanded.value) {
            Spacer(modifier = Modifier.height(8.dp))
            styleDetails(selectedStyle)
        }
    }
}

/** The button under the styles list that closes the screen; content is its label or icon. */
@Composable
fun SideMenuHost(
    modifier: Modifier,
    enabled: Boolean,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The button is disabled while enabled is false, and then onClose is not called.
    OutlinedButton(onClick = onClose, modifier = modifier, enabled = enabled) {
        content()
    }
}
