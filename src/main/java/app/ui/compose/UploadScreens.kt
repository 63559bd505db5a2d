/*
 * Shows the user's uploaded images as a three-column paged grid under a row of tag filter chips,
 * with a bar for clearing or deleting the selected uploads. feedScreen collects the uploads view
 * model's tags, selected tag and selection as Compose state and passes them, with the paging items
 * and callbacks, to UploadsContent. UploadsContent keeps only the delete dialog's visibility
 * itself. A tapped tag goes to the handler, a tapped upload toggles its place in the selection,
 * and the bar's buttons reach the handler through BusinessActionHandler.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil3.compose.AsyncImage
import com.telvorix.alledor.R
import com.telvorix.alledor.feature.uploads.data.local.ImageUploadEntity

/**
 * The uploads route: the images the user uploaded, as the uploads view model pages them for the
 * profile that onShowUploads asked for.
 */
@Composable
fun feedScreen(handler: PredictionHandler) {
    // The handler must be a BaseViewModels, or this cast throws a ClassCastException.
    val uploadsViewModel = (handler as BaseViewModels).uploadsViewModel
    val tags by uploadsViewModel.tags.collectAsState()
    val selectedTag by uploadsViewModel.selectedTag.collectAsState()
    // The selection is a map keyed by upload id, so membership tests below check ids, not whole
    // entities.
    val selected by uploadsViewModel.selectedUploads.collectAsState()
    MainScreenScaffold(handler, true) {
        // rememberLazyGridState keeps the grid's scroll position across recompositions.
        UploadScreens.UploadsContent(
            uploadsViewModel.uploads.value.collectAsLazyPagingItems(),
            rememberLazyGridState(),
            tags,
            selectedTag,
            { handler.onUploadTagSelected(it) },
            selected,
            { if (it.id in selected) uploadsViewModel.unselectUpload(it) else uploadsViewModel.selectUpload(it) },
            // 28 clears the selection, any variant past the last one deletes the selected uploads.
            remember(handler) { BusinessActionHandler(handler, 28) }::invoke,
            remember(handler) { BusinessActionHandler(handler, 29) }::invoke,
        )
    }
}

object UploadScreens {
    /**
     * The tag filter ([tags], [selectedTag] picked) above a grid of [uploads]. Tapping an upload
     * selects or unselects it; while some are [selected], a bar clears the selection or, once
     * confirmed, deletes them.
     */
    @Composable
    fun UploadsContent(
        uploads: LazyPagingItems<ImageUploadEntity>,
        gridState: LazyGridState,
        tags: List<String>,
        selectedTag: String?,
        onTagSelected: (String) -> Unit,
        selected: Map<String, ImageUploadEntity>,
        onUploadClick: (ImageUploadEntity) -> Unit,
        onClearSelection: () -> Unit,
        onDeleteSelection: () -> Unit,
    ) {
        // A plain remember, so the dialog's visibility survives recomposition but not a
        // configuration change.
        val confirmDelete = remember { mutableStateOf(false) }
        // Confirming first hides the dialog and only then deletes, so the dialog does not stay
        // open while the selection empties.
        ConfirmDialog(
            visible = confirmDelete.value,
            onConfirm = { confirmDelete.value = false; onDeleteSelection() },
            onDismiss = { confirmDelete.value = false },
        ) { Text(stringResource(R.string.bulk_delete_title, selected.size)) }
        Column(Modifier.fillMaxSize()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(horizontal = 8.dp)) {
                // A null selectedTag matches no tag, so then no chip is highlighted.
                items(tags) { tag ->
                    FilterChip(selected = tag == selectedTag, onClick = { onTagSelected(tag) }, label = { Text(tag) })
                }
            }
            // With an empty selection the bar is not shown, so clearing or deleting cannot be
            // reached.
            if (selected.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(horizontal = 8.dp)) {
                    TextButton(onClick = onClearSelection) { Text(stringResource(R.string.cancel)) }
                    // The delete button only opens the confirmation; the deletion itself waits for
                    // onConfirm above.
                    IconButton(onClick = { confirmDelete.value = true }) {
                        Icon(painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.bulk_delete_title, selected.size))
                    }
                }
            }
            // Cells are created by index over the paged items, which loads pages as the grid
            // scrolls to them.
            LazyVerticalGrid(columns = GridCells.Fixed(3), state = gridState, modifier = Modifier.fillMaxSize()) {
                items(uploads.itemCount) { index ->
                    val upload = uploads[index]
                    // Paging returns null for a placeholder not yet loaded, and such a cell shows
                    // nothing until its page arrives.
                    if (upload != null) {
                        // aspectRatio(1f) makes each cell square at a third of the grid's width.
                        AsyncImage(
                            model = upload.upload.url,
                            contentDescription = upload.upload.tags.joinToString(" "),
                            modifier = Modifier.aspectRatio(1f).clickable { onUploadClick(upload) },
                        )
                        // The checkbox appears only on selected uploads, and tapping it calls the
                        // same toggle, which here unselects.
                        if (upload.id in selected) SelectableCheckbox(Modifier, true) { onUploadClick(upload) }
                    }
                }
            }
        }
    }
}
