/*
 * Stores a new prediction listing in the app state: mode 0 replaces the current listing, and any
 * other mode replaces the latest one. When the listing equals the stored one, the same state
 * object is returned and no copy is made.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.PredictionListing

suspend fun ListingUpdateCoroutine(
    mode: Int,
    state: AppState,
    listing: PredictionListing
): AppState =
    when (mode) {
        0 -> {
            if (listing != state.currentPredictionListing) {
                state.copy(
                    currentPredictionListing = listing
                )
            } else state
        }

        else -> {
            if (listing != state.latestPredictionListing) {
                state.copy(
                    latestPredictionListing = listing
                )
            } else {
                state
            }
        }
    }
