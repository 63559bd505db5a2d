/*
 * Returns composable lambdas for the prediction screen: a chat loading item, a negative-prompt
 * button label, a tappable Discord invitation card and the prediction image. Each function
 * captures its argument when called and returns content typed for a receiver scope (LazyItemScope,
 * RowScope, ColumnScope) or a parameter. Callers can then hand them over as slot content for lazy
 * list items, rows and columns.
 */
package app.ui.compose

import I3.e_2
import U0.h0_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.domain.model.ChatMessage
import com.telvorix.alledor.domain.model.ChatMessageSource
import com.telvorix.alledor.domain.model.NegativePromptSuggestion
import lb.b_2

// Shows the loading indicator while the last message still waits for a reply
internal fun chatLoadingItem(messages: b_2<ChatMessage>): @Composable LazyItemScope.() -> Unit = {
    if (messages.isNotEmpty() && messages.last().source == ChatMessageSource.User) {
        // Nothing shows for an empty list or when the last message's source is anything other than
        // User. Once a reply is appended as the last message, the dots disappear.
        LoadingDots(modifier = Modifier.padding(16.dp))
    }
}

/**
 * Only the suggestion's prompt text is shown. The RowScope receiver lets it serve as row-shaped
 * content.
 */
internal fun negativePromptButtonContent(suggestion: NegativePromptSuggestion): @Composable RowScope.() -> Unit = {
    Text(suggestion.prompt, style = MaterialTheme.typography.bodyMedium)
}

internal fun discordCardContent(handler: h0_2): @Composable ColumnScope.() -> Unit = {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Only this inner row, with the image and the bold title, is clickable and calls
        // joinDiscord with handler. The caption below does not respond to taps.
        Row(
            modifier = Modifier
                .padding(10.dp)
                .clickable(onClick = { joinDiscord(handler) }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = 2131230984),
                contentDescription = stringResource(2131886260),
                modifier = Modifier.size(64.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                stringResource(2131886261),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // The caption is a literal in code rather than a string resource like the texts above. The
        // 4 dp spacer then adds room under it.
        val discordLink = "Tap to join our Discord."
        Text(discordLink, style = MaterialTheme.typography.bodySmall)
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * The lambda ignores its parameter. It draws the prediction from state.predictionListing, captured
 * when this factory is called, and fills the space it is given.
 */
internal fun predictionImageItem(state: ViewPredictionViewState): @Composable (e_2) -> Unit = {
    with(state.predictionListing) {
        PredictionImage(
            modifier = Modifier.fillMaxSize(),
            publicUrl = prediction.publicUrl,
            status = prediction.status
        )
    }
}
