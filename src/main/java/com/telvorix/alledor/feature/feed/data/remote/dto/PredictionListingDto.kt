/*
 * Converts one remote feed listing into the entity stored locally for that feed. The prompt and
 * negative prompt are each cut to 1024 characters and lowercased, then written back into a copy of
 * the listing. The search column is cut from that already lowercased prompt. Moderation scores and
 * the image and child flags become flat entity columns.
 */
package com.telvorix.alledor.feature.feed.data.remote.dto

import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.hasImages
import com.telvorix.alledor.feature.feed.data.local.entity.PredictionListingEntity

data class PredictionListingDto(
    val key: Int,
    val feed: String,
    val feedGroup: String,
    val predictionListing: PredictionListing
) {

    fun toPredictionListingEntity(): PredictionListingEntity {
        // search and prompt filters have a max length
        val prompt = predictionListing.prediction.prompt.prompt.take(MAX_FEED_PROMPT_LENGTH).lowercase()
        val negativePrompt = predictionListing.prediction.prompt.negative_prompt.take(MAX_FEED_PROMPT_LENGTH).lowercase()
        // A 2000-character prompt is stored as 1024 characters and searched by its first 384.
        val search = prompt.take(MAX_SEARCH_LENGTH)
        // Nested copies replace only the two prompt texts; every other field keeps its original
        // value.
        val listing = predictionListing.copy(
            prediction = predictionListing.prediction.copy(
                prompt = predictionListing.prediction.prompt.copy(
                    prompt = prompt,
                    negative_prompt = negativePrompt
                )
            )
        )

        // Ids and moderation scores are read from the original listing, which the trimming does
        // not change.
        return PredictionListingEntity(
            predictionId = predictionListing.prediction.id,
            key = key,
            feed = feed,
            feedGroup = feedGroup,
            prediction = listing,
            search = search,
            userId = predictionListing.userProfile.id,
            couldBeChild = predictionListing.prediction.analysis.couldBeChild(),
            hasImages = predictionListing.prediction.hasImages(),
            profanity = predictionListing.prediction.semantics.profanity,
            sexuallyExplicit = predictionListing.prediction.semantics.sexuallyExplicit,
            toxicity = predictionListing.prediction.semantics.toxicity,
            severeToxicity = predictionListing.prediction.semantics.severeToxicity,
            threat = predictionListing.prediction.semantics.threat,
            porn = predictionListing.prediction.nsfwDetection.porn,
            sexy = predictionListing.prediction.nsfwDetection.sexy,
            hentai = predictionListing.prediction.nsfwDetection.hentai
        )
    }
    companion object {
        private const val MAX_FEED_PROMPT_LENGTH = 1024
        private const val MAX_SEARCH_LENGTH = 384
    }
}
