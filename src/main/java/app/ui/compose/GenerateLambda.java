/*
 * Captures every argument of PredictionComposables.PredictionDetail, including two change-flag
 * words, and replays that call when invoked as a two-argument function with a Composer and an
 * Integer. The Integer is only unboxed and its value is ignored; only the stored words reach the
 * call.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.PredictionListing;
import com.telvorix.alledor.domain.model.UserProfile;

import D9.Unit;
import U9.Function0;
import U9.Function1;
import U9.Function2;
import i0.Composer;

import java.util.List;

public final class GenerateLambda implements Function2 {
    public final u0.s_2 modifier;
    public final UserProfile userProfile;
    public final PredictionListing predictionListing;
    public final Function1 firstHandler;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function1 secondHandler;
    public final Function0 sixthAction;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final List items;
    public final int changed;
    public final int changedHigh;

    public GenerateLambda(u0.s_2 modifier, UserProfile userProfile, PredictionListing predictionListing, Function1 firstHandler, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function1 secondHandler, Function0 sixthAction, boolean firstFlag, boolean secondFlag, boolean thirdFlag, List items, int changed, int changedHigh) {
        this.modifier = modifier;
        this.userProfile = userProfile;
        this.predictionListing = predictionListing;
        this.firstHandler = firstHandler;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.secondHandler = secondHandler;
        this.sixthAction = sixthAction;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.items = items;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer; the second must be a
        // non-null Integer, or the unboxing on the next line throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low word gets bit 0 set before it goes through i0.y_2.E, while the high word goes
        // through unchanged; the two results become the last two arguments below.
        int iQ = i0.y_2.E(this.changed | 1);
        int iQ2 = i0.y_2.E(this.changedHigh);
        // Arguments keep the constructor's order, with the Composer inserted after items, so any
        // change to the field list must be mirrored here.
        PredictionComposables.PredictionDetail(this.modifier, this.userProfile, this.predictionListing, this.firstHandler, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.secondHandler, this.sixthAction, this.firstFlag, this.secondFlag, this.thirdFlag, this.items, composer, iQ, iQ2);
        return Unit.INSTANCE;
    }
}
