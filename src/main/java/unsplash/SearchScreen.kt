/*
 * Searches photos and shows them in a three-column grid that loads more pages as it scrolls.
 * SearchScreen owns the state (results, query, loading flag, page counter, end flag) and shares it
 * with fetchPhotos, which fills it, and with SearchContent, which draws it. One effect restarts
 * when the query text changes and reloads from page 1. Another watches the last visible grid cell
 * and appends the next page. The loading flag keeps fetches from overlapping, because fetchPhotos
 * returns at once while it is set.
 */
package unsplash

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.telvorix.alledor.unsplash.UnsplashPhoto
import app.core.AppCoroutineDefaults
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Lazy, so the Retrofit client in UnsplashApiFactory is only read when the first search runs.
 */
val unsplashApi by lazy { UnsplashApiFactory.api }

@Composable
fun SearchScreen(onImageSelected: (UnsplashPhoto) -> Unit, onClose: () -> Unit) {
    val photos = remember { mutableStateOf(emptyList<UnsplashPhoto>()) }
    val query = remember { mutableStateOf(TextFieldValue("")) }
    val loading = remember { mutableStateOf(false) }
    val page = remember { mutableIntStateOf(1) }
    val endReached = remember { mutableStateOf(false) }
    val gridState = rememberLazyGridState()

    // starts a new search 400 ms after the query text changes
    LaunchedEffect(query.value.text) {
        // LaunchedEffect cancels this block and starts it again whenever the text key changes, so
        // typing again within 400 ms cancels the delay. Only the last pause leads to a search.
        delay(400)
        endReached.value = false
        page.intValue = 1
        photos.value = emptyList()
        // Waits until any running page load finishes. fetchPhotos returns without work while
        // loading is true, so without this wait the refresh would be dropped.
        snapshotFlow { loading.value }.first { !it }
        fetchPhotos(loading, query, page, photos, endReached, isRefresh = true)
    }

    // loads the next page when the grid is scrolled close to its end
    LaunchedEffect(gridState, photos.value, endReached.value) {
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collectLatest { index ->
                if (index == null) return@collectLatest
                // A loading change does not re-emit here, since loading is read outside the
                // snapshotFlow block. The restart on the photos key covers the end of a load.
                if (loading.value || endReached.value) return@collectLatest
                // Example: with 30 photos, the next page is requested once cell 26 or later is
                // visible.
                if (index >= photos.value.size - 4) {
                    fetchPhotos(loading, query, page, photos, endReached, isRefresh = false)
                }
            }
    }

    Scaffold(
        topBar = {},
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        SearchContent(
            modifier = Modifier.padding(padding),
            gridState = gridState,
            onImageSelected = onImageSelected,
            onClose = onClose,
            query = query,
            loading = loading,
            photos = photos
        )
    }
}

/**
 * Loads one page into the shared state. A refresh always asks for page 1 and replaces the list.
 * Otherwise it asks for the page in the counter and appends the results.
 */
internal suspend fun fetchPhotos(
    loading: MutableState<Boolean>,
    query: MutableState<TextFieldValue>,
    page: MutableIntState,
    photos: MutableState<List<UnsplashPhoto>>,
    endReached: MutableState<Boolean>,
    isRefresh: Boolean
) {
    // Stops a second fetch while one is still running. Both effects and the refresh path depend on
    // this.
    if (loading.value) return
    loading.value = true
    try {
        // A blank or whitespace-only query falls back to a fixed search term.
        val q = query.value.text.trim().ifEmpty { "wallpapers" }
        val current = if (isRefresh) 1 else page.intValue
        // Only the network call runs on the shared dispatcher. The state writes below run back in
        // the caller's context.
        val result = withContext(AppCoroutineDefaults.dispatcher) {
            unsplashApi.searchPhotos(query = q, page = current, perPage = 30)
        }
        val complete = if (isRefresh) result.results else photos.value + result.results
        // de-duplicate by id
        photos.value = complete.distinctBy { it.id }
        // Example: with totalPages 3, loading page 3 sets the flag. An empty page also sets it,
        // whatever totalPages says.
        endReached.value = current >= result.totalPages || result.results.isEmpty()
        // After a refresh the next page is 2. After an append, the counter only moves on while
        // more pages remain.
        if (isRefresh) page.intValue = 2 else if (!endReached.value) page.intValue += 1
    } catch (e: Throwable) {
        // errors are ignored; the loading flag is reset below
    } finally {
        // Runs on success, on error and on cancellation, so the grid can always trigger another
        // load.
        loading.value = false
    }
}

/**
 * The search field with a close button, then the photos found, three to a row; a tap on a photo
 * picks it.
 */
@Composable
private fun SearchContent(
    modifier: Modifier,
    gridState: LazyGridState,
    onImageSelected: (UnsplashPhoto) -> Unit,
    onClose: () -> Unit,
    query: MutableState<TextFieldValue>,
    loading: MutableState<Boolean>,
    photos: MutableState<List<UnsplashPhoto>>
) {
    Column(modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text("Search Unsplash\u2026") },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                singleLine = true
            )
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = "Close")
            }
        }
        // Shown only while fetchPhotos is running.
        if (loading.value) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        // Uses the same grid state that SearchScreen's paging effect reads.
        LazyVerticalGrid(columns = GridCells.Fixed(3), state = gridState, modifier = Modifier.fillMaxSize()) {
            // Lazy grid keys must be unique. The distinctBy on id in fetchPhotos ensures this.
            items(photos.value, key = { it.id }) { photo ->
                AsyncImage(
                    model = photo.urls.thumb,
                    contentDescription = photo.altDescription,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.aspectRatio(1f).padding(2.dp).clickable { onImageSelected(photo) }
                )
            }
        }
    }
}
