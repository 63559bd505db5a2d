/*
 * Holds the feed layout: images per row, starting at one with an upper bound of four, and the
 * selected feed, starting on Public.
 */
package com.telvorix.alledor.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class PersonalFeedState(
    val imagesPerRow: Int = 1,
    val maxImagesPerRow: Int = MAX_IMAGES_PER_ROW,
    val selectedFeed: SelectedFeed = SelectedFeed.Public
) {
    companion object {
        val Default = PersonalFeedState()

        const val MAX_IMAGES_PER_ROW = 4
    }
}
