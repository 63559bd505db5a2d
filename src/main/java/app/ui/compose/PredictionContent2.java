/*
 * Draws one of two landing-page pieces for a LandingPageState, chosen by a caseIndex given at
 * construction. Case 0 shows a UserProfileCard for state.userProfile; any other value shows
 * PromptText for the listing's prediction. Both branches test the flags through ComposerImpl.N and
 * call Q when it returns false. Otherwise they get a LandingPageAction from K and build a new one
 * with i0 when f reports a change to handler or state, or when K returns i0.l.a.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.Prediction;
import com.telvorix.alledor.domain.model.UserProfile;
import U9.Function0;
import U9.Function2;
import D9.Unit;
import i0.Composer;
import i0.ComposerImpl;

public final class PredictionContent2 implements Function2 {
    public final int caseIndex;
    public final LandingPageState state;
    public final PredictionHandler handler;

    /**
     * caseIndex is stored as given: 0 selects the profile card and every other int selects the
     * prompt text.
     */
    public PredictionContent2(int i, LandingPageState landingPageState, PredictionHandler predictionHandler) {
        this.caseIndex = i;
        this.state = landingPageState;
        this.handler = predictionHandler;
    }

    @Override // U9.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        switch (i) {
            case 0:
                {
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.N(forceFlag, shouldRun)) {
                        LandingPageState state = this.state;
                        UserProfile userProfile = state.userProfile;
                        PredictionHandler handler = this.handler;
                        boolean changed = composerImpl.f(handler) | composerImpl.f(state);
                        Object action = composerImpl.K();
                        if (changed || action == i0.l.a) {
                            // The profile card gets LandingPageAction variant 1 and the prompt
                            // text below gets variant 0; keep that pairing when editing either
                            // branch.
                            action = new LandingPageAction(1, state, handler);
                            composerImpl.i0(action);
                        }
                        PredictionComposablesKt.UserProfileCard(0, (Function0) action, userProfile, composerImpl);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.a;
                }
            default:
                {
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.N(forceFlag, shouldRun)) {
                        LandingPageState state = this.state;
                        // state.predictionListing is read only when N returns true, and a null
                        // listing throws NullPointerException at that point.
                        Prediction prediction = state.predictionListing.getPrediction();
                        PredictionHandler handler = this.handler;
                        // Using | keeps both f calls running even when the first one is true.
                        boolean changed = composerImpl.f(handler) | composerImpl.f(state);
                        Object action = composerImpl.K();
                        if (changed || action == i0.l.a) {
                            action = new LandingPageAction(0, state, handler);
                            composerImpl.i0(action);
                        }
                        PredictionComposablesKt.PromptText(prediction, (Function0) action, composerImpl, 0);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.a;
                }
        }
    }
}
