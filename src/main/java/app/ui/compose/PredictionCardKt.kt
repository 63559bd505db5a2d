/*
 * Adapts a prediction listing and its card state to PredictionCard by wrapping each card callback
 * so that it emits one PredictionAction through a single handler.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telvorix.alledor.domain.model.PredictionListing
import com.telvorix.alledor.domain.model.UserProfile

@Composable
fun PredictionContent(
    profile: UserProfile?,
    predictionListing: PredictionListing,
    onPredictionAction: (PredictionAction) -> Unit,
    userProfile: UserProfile,
    cardState: PredictionCardState
) {
    // The arguments are positional, so their order must match PredictionCard's parameters. Rate
    // and Comment forward the callback's argument. Edit carries the nullable profile, while Report
    // carries the non-null userProfile.
    PredictionCard(
        Modifier.fillMaxWidth(),
        profile,
        predictionListing,
        { onPredictionAction(PredictionAction.Rate(predictionListing, it)) },
        { onPredictionAction(PredictionAction.Open(predictionListing)) },
        { onPredictionAction(PredictionAction.Like(predictionListing)) },
        { onPredictionAction(PredictionAction.Share(predictionListing)) },
        { onPredictionAction(PredictionAction.Edit(predictionListing, profile)) },
        { onPredictionAction(PredictionAction.Report(predictionListing, userProfile)) },
        { onPredictionAction(PredictionAction.Comment(predictionListing, it)) },
        { onPredictionAction(PredictionAction.Remix(predictionListing)) },
        cardState.isExpanded,
        cardState.isLiked,
        cardState.isLoading,
        cardState.comments
    )
}
