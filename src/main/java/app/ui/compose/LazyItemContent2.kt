/*
 * Extension functions that add slots to lazy lists and grids: each calls items with the size of
 * the given collection and builds one slot per index. Chat messages become padded bubbles with a
 * gap below, template sections become a title above a style picker, and paged uploads become
 * square, cropped thumbnails with a selection toggle. Callbacks pass to the child composables
 * unchanged, except the toggle, which pairs the upload with the new checked value.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.telvorix.alledor.domain.model.ChatMessage
import com.telvorix.alledor.domain.model.StyleTemplate
import com.telvorix.alledor.feature.uploads.data.local.ImageUploadEntity
import kotlinx.collections.immutable.ImmutableList
import modifiers.rowDecoration

/**
 * No key is passed to items, so slots are identified by position, and each one reads the message
 * at its index.
 */
fun LazyListScope.BuildChatMessage(
    state: ChatItemState,
    config: ChatItemConfig,
    list: ImmutableList<ChatMessage>,
    onAction: (ChatMessageAction) -> Unit
) = items(list.size) { index ->
    Column(Modifier.padding(horizontal = 16.dp)) {
        MessageBubble(state, config, list[index], onAction)
        // The gap follows every message, including the last, so the list always ends with 16dp of
        // space.
        Spacer(Modifier.height(16.dp))
    }
}

fun LazyListScope.BuildStyleTemplates(
    sections: List<TemplateSection>,
    style: StyleTemplate?,
    onAction: (StyleTemplate) -> Unit,
    onOpenTemplates: () -> Unit
) = items(sections.size) { index ->
    val section = sections[index]
    // A whole section is one lazy item, so its title, picker and spacing always scroll in and out
    // together.
    Column {
        SectionTitle(section.title, Modifier.padding(start = 16.dp))
        Spacer(Modifier.height(2.dp))
        StylePicker(
            Modifier.rowDecoration(0f),
            style,
            section.templates,
            onAction,
            onOpenTemplates,
            defaultStylePickerContent
        )
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Reading uploads[index] also tells the paging library which index is in view, which can trigger
 * loading more pages.
 */
fun LazyGridScope.ImageItem(
    uploads: LazyPagingItems<ImageUploadEntity>,
    selectedUploads: Map<String, *>,
    onSelectionChange: (ImageUploadEntity, Boolean) -> Unit,
    toggleModifier: State<Modifier>
) = items(uploads.itemCount) { index ->
    val upload = uploads[index]
    // Placeholders that are not loaded yet render nothing
    if (upload != null) {
        // Selection is checked by upload id alone; the values stored in the map are never read.
        val isSelected = selectedUploads.containsKey(upload.id)
        Box(Modifier.fillMaxWidth().aspectRatio(1f)) {
            ImageIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                url = upload.upload.url
            )
            // Reading toggleModifier.value here makes this cell recompose whenever that state
            // changes.
            ToggleButton(
                modifier = toggleModifier.value,
                checked = isSelected,
                onClick = { onSelectionChange(upload, it) }
            )
        }
    }
}
