package app.ui.compose;

import com.telvorix.alledor.domain.logic.PredictionAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 emits Edit; any other kind emits Publish. They differ in where the user id comes from.
 */
public final class PredictionEditPublishAction implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final LandingPageState predictionState;

    public PredictionEditPublishAction(Function1 function1, LandingPageState landingPageState, int i) {
        this.kind = i;
        this.onAction = function1;
        this.predictionState = landingPageState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Function1 function1 = this.onAction;
                LandingPageState landingPageState = this.predictionState;
                // Edit takes the id of the listing's author profile.
                function1.invoke(new PredictionAction.Edit(landingPageState.predictionListing.getUserProfile().getId(), landingPageState.predictionListing.getPrediction()));
                break;
            }
            default: {
                Function1 function12 = this.onAction;
                LandingPageState landingPageState2 = this.predictionState;
                // Publish takes the current user's profile id instead of the listing's author.
                function12.invoke(new PredictionAction.Publish(landingPageState2.userProfile.getId(), landingPageState2.predictionListing.getPrediction()));
                break;
            }
        }
        return unit;
    }
}
