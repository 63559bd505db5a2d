
/*
 * Composables for a scrollable FAQ page, a tinted app icon, centred feed text, a sticky header
 * over a paged feed and a clickable profile row. FaqScreen maps the view model's state holder to
 * its faqs list and passes it to FaqList, which draws one FaqItem per entry. StickyHeader watches
 * the loaded items of the paged feed and shows text only while an item of type StickyHeader is
 * among them.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.telvorix.alledor.R
import com.telvorix.alledor.domain.model.Badges
import com.telvorix.alledor.domain.model.FAQ
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.UserProfile

/** A single Frequently Asked Questions entry (question + answer). */
@Composable
fun FaqItem(it: FAQ) {
    Column {
        Text(
            text = it.question,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = it.answer,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/** FAQ screen content, fed from the view model's FAQ list. */
@Composable
fun FaqScreen(rvm: PredictionHandler) {
    // rvm must also be a BaseViewModels, or the cast throws ClassCastException.
    val faqs = (rvm as BaseViewModels).stateHolder.collectMappedWithLifecycle { it.faqs }
    FaqList(faqs = faqs)
}

@Composable
fun FaqList(faqs: List<FAQ>) {
    // verticalScroll comes before padding, so the 16dp padding sits inside the scrolled content.
    // Every entry is composed at once, not lazily.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        // Each entry gets a trailing 16dp spacer, so the last one is followed by a gap too. An
        // empty list draws nothing.
        for (faq in faqs) {
            FaqItem(faq)
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
fun AppIcon() {
    // A null contentDescription makes accessibility services skip the icon. The tint paints the
    // drawable's shape red.
    Image(
        painter = painterResource(R.drawable.ic_app_icon),
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        colorFilter = ColorFilter.tint(Color.Red)
    )
}


@Composable
fun FeedItemText(
    feedItem: HeaderItem
) {
    Text(
        text = stringResource(feedItem.textRes),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}

/** Sticky header over the feed; renders nothing while no sticky header item is loaded. */
@Composable
fun StickyHeader(
    feedItems: LazyPagingItems<HeaderItem2>
) {
    // derivedStateOf makes this state change only when the found header changes, not on every
    // change to the paged snapshot.
    val headerData by remember {
        derivedStateOf {
            // Only loaded items are scanned, in order, and the first StickyHeader wins. If none is
            // loaded, the result is null.
            feedItems.itemSnapshotList.items.firstOrNull { it is StickyHeader }
        }
    }
    if (headerData != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background, RectangleShape)
        ) {
            // A delegated property cannot be smart cast, so the cast is written out. It holds
            // because the value was found with an is StickyHeader check.
            val searchHeader = headerData as StickyHeader
            Text(
                text = searchHeader.text.invoke(feedItems) as String,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp),
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

@Composable
fun ProfileFeedItem(
    feedItem: UserItem,
    onProfileClick: (UserProfile) -> Unit
) {
    // A click hands this item's profile to the caller's callback.
    ProfileRow(
        onClick = { onProfileClick(feedItem.profile) },
        profile = feedItem.profile
    )
}
