package app.ui.compose

import com.telvorix.alledor.domain.model.Badges
import com.telvorix.alledor.domain.model.UserProfile

/**
 * itemsPerRow sets how many predictions each feed row shows.
 */
data class FeedPredictionState(
    val allowEdit: Boolean,
    val allowSend: Boolean,
    val aiEditMenuItems: List<*>,
    val showOwnLikes: Boolean,
    val showVariableSizeView: Boolean,
    val itemsPerRow: Int,
    val badges: Badges,
    val currentUserProfile: UserProfile,
    val selectedPredictions: lb.c_2,
    val layout: PredictionViewLayout,
)
