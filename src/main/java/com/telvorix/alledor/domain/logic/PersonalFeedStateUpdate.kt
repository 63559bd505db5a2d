package com.telvorix.alledor.domain.logic

import com.telvorix.alledor.domain.model.SelectedFeed

/**
 * Sealed, so a `when` over feed-state updates must cover both cases.
 */
sealed class PersonalFeedStateUpdate{
    data class ImagesPerRow(val imagesPerRow: Int): PersonalFeedStateUpdate()
    data class SelectedFeedUpdate(val selectedFeed: SelectedFeed): PersonalFeedStateUpdate()
}
