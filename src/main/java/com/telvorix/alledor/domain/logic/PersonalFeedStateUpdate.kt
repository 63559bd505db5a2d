package com.telvorix.alledor.domain.logic

import app.ui.compose.ScreenRoute
import com.telvorix.alledor.domain.model.SelectedFeed

/**
 * Sealed, so a `when` over feed-state updates must cover both cases.
 */
sealed class PersonalFeedStateUpdate{
    data class ImagesPerRow(val imagesPerRow: Int): PersonalFeedStateUpdate()
    data class SelectedFeedUpdate(val selectedFeed: SelectedFeed): PersonalFeedStateUpdate()

    /**
     * The snack bar an update asks for (read by FeedLifecycleObserver): its text, whether its
     * action is the images-limited one, and the route its action opens. Neither update asks for
     * one: 0 names no string resource.
     */
    open val snackBarStringRes: Int get() = 0
    open val isImagesLimitedSnackBarAction: Boolean get() = false
    open val snackBarAction: ScreenRoute? get() = null
}
