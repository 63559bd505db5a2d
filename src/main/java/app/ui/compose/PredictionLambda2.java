/*
 * Composable lambda that renders PredictionContent from two user profiles, a listing, an event
 * callback and a UI state. Which constructor built it decides between two modes. Mode 0 always
 * renders and passes E(1) as its flags. Mode 1 first tests the incoming flags through N, then
 * either renders with flags 0 or calls Q.
 */
package app.ui.compose;

import D9.Unit;
import U9.Function1;
import U9.Function2;
import com.telvorix.alledor.domain.model.PredictionListing;
import com.telvorix.alledor.domain.model.UserProfile;
import i0.Composer;
import i0.ComposerImpl;

public final class PredictionLambda2 implements Function2 {
    public final int kind;
    public final UserProfile profile;
    public final PredictionListing listing;
    public final Function1 onEvent;
    public final UserProfile viewerProfile;
    public final PredictionUiState uiState;

    /**
     * Always produces kind 0; the trailing int is ignored.
     */
    public PredictionLambda2(UserProfile userProfile, PredictionListing predictionListing, Function1 function1, UserProfile userProfile2, PredictionUiState predictionUiState, int i) {
        this.kind = 0;
        this.profile = userProfile;
        this.listing = predictionListing;
        this.onEvent = function1;
        this.viewerProfile = userProfile2;
        this.uiState = predictionUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // This mode never reads the incoming Integer's value, so the content is rendered
                // on every invoke.
                int changedFlags = i0.y_2.E(1);
                PredictionCardKt.PredictionContent(this.profile, this.listing, this.onEvent, this.viewerProfile, this.uiState, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // For example, incoming flags of 2 make this false, while 3 makes it true. The
                // lowest bit is split off separately for N.
                boolean paramsChanged = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.N(flags, paramsChanged)) {
                    PredictionCardKt.PredictionContent(this.profile, this.listing, this.onEvent, this.viewerProfile, this.uiState, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Without the trailing int this constructor produces kind 1, so the overload chosen decides
     * the branch in invoke.
     */
    public PredictionLambda2(UserProfile userProfile, PredictionListing predictionListing, Function1 function1, UserProfile userProfile2, PredictionUiState predictionUiState) {
        this.kind = 1;
        this.profile = userProfile;
        this.listing = predictionListing;
        this.onEvent = function1;
        this.viewerProfile = userProfile2;
        this.uiState = predictionUiState;
    }
}
