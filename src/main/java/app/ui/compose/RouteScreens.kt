package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.viewmodel.Url
import coil3.compose.AsyncImage
import com.telvorix.alledor.domain.logic.ImageSelection
import com.telvorix.alledor.feature.feed.presentation.FeedViewModel

/**
 * The select-prediction-image route: the user's own predictions (the feed that FeedUseCase serves
 * for this route); a tap makes one's image the source that the pending selection asked for, and
 * goes back.
 */
@Composable
fun selectPredictionImageScreen(handler: PredictionHandler) {
    val gridState = rememberFeedGridState("select_prediction_image", viewModel<FeedViewModel>())
    val stateHolder = (handler as BaseViewModels).stateHolder
    // The tapped listing's public URL becomes the source; the image type is read from the pending
    // selection at tap time.
    PersonalFeed(handler, {}, { Text("Select an image", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium) }, gridState, {}) { listing ->
        handler.selectImage(ImageSelection(Url(listing.prediction.publicUrl), stateHolder.value.imageSelection.imageType))
        // Going back after selecting closes this route once the image is handed over.
        handler.back()
    }
}

/**
 * The badge-celebrate route: the badge that the user's artworks have earned, and a way back to the
 * prediction that earned it.
 */
@Composable
fun BadgeCelebrationScreen(handler: PredictionHandler) {
    val state = (handler as BaseViewModels).stateHolder
    // The shown badge is recomputed from the badge tiers and the profile whenever either changes.
    val badge = state.collectMappedWithLifecycle { it.badges.getBadge(it.userProfile) }
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is loaded by Coil's AsyncImage; the title is also its accessibility
        // description.
        AsyncImage(model = badge.icon, contentDescription = badge.title)
        Text(badge.title, style = MaterialTheme.typography.headlineSmall)
        Button(onClick = { handler.back() }) { Text("Continue") }
    }
}
