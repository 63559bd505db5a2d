/*
 * Click handler for a prediction landing page that forwards to the handler's view model according
 * to kind. Kind 0 asks to edit the listed prediction, passing its owner's profile id and the
 * prediction itself; any other kind opens a profile view.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.logic.PredictionAction;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PredictionActions implements Function0 {
    public final int kind;
    public final PredictionHandler callback;
    public final LandingPageState state;

    public PredictionActions(final int kind, final LandingPageState state, final PredictionHandler callback) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final PredictionAction.Edit action = new PredictionAction.Edit(state.predictionListing.getUserProfile().getId(), state.predictionListing.getPrediction());
                ((BaseViewModels) callback).onPredictionAction(action);
                return Unit.INSTANCE;
            default:
                // This uses state.userProfile, not the listing's profile that kind 0 reads.
                final UserProfile userProfile = state.userProfile;
                ((BaseViewModels) callback).onProfileView(userProfile);
                return Unit.INSTANCE;
        }
    }
}
