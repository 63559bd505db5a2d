/*
 * Holds the search screen and the paged profile lists in one object. searchScreen keeps the typed
 * query in saveable state and sends it to the handler only when the button is pressed. The feed
 * grid below shows whatever the feed view model then serves. FollowersSheet delegates to
 * LikesSheet, which turns each loaded UserProfile from LazyPagingItems into a private ProfileRow
 * that forwards taps to handler.onProfileView.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Button
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.telvorix.alledor.domain.logic.FeedRequest
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telvorix.alledor.feature.feed.presentation.FeedViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import coil3.compose.AsyncImage
import com.telvorix.alledor.domain.model.UserProfile

/**
 * Paged lists of profiles reached from a profile or a prediction; tapping a row opens that
 * profile.
 */
object PredictionScreens2 {

    /**
     * The search route: a query field whose submitted text becomes the feed's search request, above
     * the feed that the request serves.
     */
    @Composable
    fun searchScreen(handler: PredictionHandler) {
        // rememberSaveable keeps the typed text across configuration changes such as rotation. It
        // starts empty.
        var query by rememberSaveable { mutableStateOf("") }
        // The grid state is keyed "search". viewModel() returns the FeedViewModel of the current
        // ViewModelStoreOwner, so the grid shares it with any other caller in that owner.
        val gridState = rememberFeedGridState("search", viewModel<FeedViewModel>())
        Column(Modifier.fillMaxSize()) {
            // Typing only updates the local query; no feed is requested until the button is
            // pressed.
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                singleLine = true,
            )
            // The button is disabled for blank text, and the query is trimmed before sending, so "
            // cats " becomes Search("cats").
            Button(
                onClick = { handler.setFeed(FeedRequest.Search(query.trim())) },
                enabled = query.isNotBlank(),
                modifier = Modifier.padding(horizontal = 16.dp),
            ) { Text("Search") }
            // All three slot lambdas are empty, so nothing is added around the feed on this
            // screen.
            FeedGrid(handler, gridState, {}, {}, {})
        }
    }

    /**
     * Followers reuse the likes list as is; the two differ only in which paged source the caller
     * passes.
     */
    @Composable
    fun FollowersSheet(handler: PredictionHandler, followers: LazyPagingItems<UserProfile>) = LikesSheet(handler, followers)

    @Composable
    fun LikesSheet(handler: PredictionHandler, likers: LazyPagingItems<UserProfile>) {
        LazyColumn(Modifier.fillMaxSize()) {
            // Iterates up to itemCount. Reading likers[index] also tells paging which item is
            // shown, which lets it load further pages as the list scrolls.
            items(likers.itemCount) { index ->
                val profile = likers[index]
                // Not-yet-loaded placeholders are null; those slots render nothing instead of an
                // empty row.
                if (profile != null) {
                    ProfileRow(profile) { handler.onProfileView(it) }
                }
            }
        }
    }

    /**
     * Private to this object. The top-level ProfileRow takes its parameters in a different order,
     * passes no profile to its callback, and draws the avatar with AvatarContent.
     */
    @Composable
    private fun ProfileRow(profile: UserProfile, onClick: (UserProfile) -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(profile) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // photoUrl is loaded directly and clipped to a 40 dp circle. The null description
            // leaves only the text beside it to accessibility services.
            AsyncImage(
                model = profile.photoUrl,
                contentDescription = null,
                modifier = Modifier.size(40.dp).clip(CircleShape),
            )
            Column {
                Text(profile.displayName, style = MaterialTheme.typography.bodyLarge)
                // The @ prefix is added even when userName is empty, unlike ProfileUserName, which
                // shows nothing then.
                Text("@" + profile.userName, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
