/*
 * Groups into one value-compared data class what a prediction feed is drawn from: edit and send
 * permissions, display flags, items per row, badges, the current user, a layout slot and the
 * selected predictions keyed by String.
 */
package app.ui.compose

import com.telvorix.alledor.domain.model.Badges
import com.telvorix.alledor.domain.model.Prediction
import com.telvorix.alledor.domain.model.UserProfile
import kotlinx.collections.immutable.ImmutableMap

data class FeedPredictionState(
    val allowEdit: Boolean,
    val allowSend: Boolean,
    val aiEditMenuItems: List<*>,
    val showOwnLikes: Boolean,
    val showVariableSizeView: Boolean,
    val itemsPerRow: Int,
    val badges: Badges,
    val currentUserProfile: UserProfile,
    val selectedPredictions: ImmutableMap<String, Prediction>,
    val layout: PredictionSlot,
)
