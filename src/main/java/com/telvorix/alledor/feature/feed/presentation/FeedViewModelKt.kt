/*
 * Maps a stored prediction listing to a feed item and shortens long prompts for display.
 */
package com.telvorix.alledor.feature.feed.presentation

import app.ui.compose.HeaderItem2
import app.ui.compose.PredictionKey
import com.telvorix.alledor.domain.model.PredictionFeedItemId
import com.telvorix.alledor.feature.feed.data.local.entity.PredictionListingEntity

/**
 * Only the prompt text changes in the copied listing; the key is the string form of an id built
 * from the entity's key, group, feed and prediction id.
 */
fun PredictionListingEntity.toFeedItem(): HeaderItem2 {
    return PredictionKey(
        predictionListing = prediction.copy(
            prediction = prediction.prediction.copy(
                prompt = prediction.prediction.prompt.copy(
                    prompt = prediction.prediction.prompt.prompt.truncateFeedPrompt(),
                )
            )
        ),
        key = PredictionFeedItemId(
            key = key,
            feedGroup = feedGroup,
            feed = feed,
            predictionId = predictionId
        ).toString()
    )
}


private const val ELLIPSIS = "..."
private const val MAX_FEED_PROMPT_LENGTH = 128
/**
 * A 200-character prompt becomes its first 125 characters plus the ellipsis, 128 in all; a prompt
 * of 128 or fewer characters stays as it is.
 */
private fun String.truncateFeedPrompt(): String {
    return if (length > MAX_FEED_PROMPT_LENGTH) {
        take(MAX_FEED_PROMPT_LENGTH - ELLIPSIS.length) + ELLIPSIS
    } else {
        this
    }
}
