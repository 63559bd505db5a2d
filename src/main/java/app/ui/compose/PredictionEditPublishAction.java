/*
 * Sends an edit or publish action for the prediction held in a LandingPageState to a callback.
 * Kind 0 sends Edit with the id of the listing's own user profile. Any other kind sends Publish
 * with the id of the state's userProfile, so the two actions take their user id from different
 * profiles.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.logic.PredictionAction;

public final class PredictionEditPublishAction implements U9.a_2 {
    public final int kind;
    public final U9.k onAction;
    public final LandingPageState predictionState;

    public PredictionEditPublishAction(U9.k function1, LandingPageState landingPageState, int i) {
        this.kind = i;
        this.onAction = function1;
        this.predictionState = landingPageState;
    }

    @Override
    public final Object invoke() {
        D9.v_2 unit = D9.v_2.a;
        switch (this.kind) {
            case 0: {
                U9.k function1 = this.onAction;
                LandingPageState landingPageState = this.predictionState;
                // Both the profile id and the prediction are read from the state at call time, not
                // when the object is built.
                function1.invoke(new PredictionAction.Edit(landingPageState.predictionListing.getUserProfile().getId(), landingPageState.predictionListing.getPrediction()));
                break;
            }
            default: {
                U9.k function12 = this.onAction;
                LandingPageState landingPageState2 = this.predictionState;
                function12.invoke(new PredictionAction.Publish(landingPageState2.userProfile.getId(), landingPageState2.predictionListing.getPrediction()));
                break;
            }
        }
        return unit;
    }
}
