package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Case 0 renders the expanded layout and case 1 the normal layout; both take the same seven slots.
 */
public final class PredictionActionContent implements Function2 {
    public final int caseIndex;
    public final Function0 onClick;
    public final LandingPageState state;
    public final androidx.compose.runtime.internal.ComposableLambda slot1;
    public final androidx.compose.runtime.internal.ComposableLambda slot2;
    public final androidx.compose.runtime.internal.ComposableLambda slot3;
    public final androidx.compose.runtime.internal.ComposableLambda slot4;
    public final androidx.compose.runtime.internal.ComposableLambda slot5;
    public final androidx.compose.runtime.internal.ComposableLambda slot6;
    public final androidx.compose.runtime.internal.ComposableLambda slot7;
    public final int flags;

    public PredictionActionContent(Function0 function0, LandingPageState landingPageState, androidx.compose.runtime.internal.ComposableLambda composableLambda, androidx.compose.runtime.internal.ComposableLambda composableLambda2, androidx.compose.runtime.internal.ComposableLambda composableLambda3, androidx.compose.runtime.internal.ComposableLambda composableLambda4, androidx.compose.runtime.internal.ComposableLambda composableLambda5, androidx.compose.runtime.internal.ComposableLambda composableLambda6, androidx.compose.runtime.internal.ComposableLambda composableLambda7, int i) {
        this.caseIndex = 0;
        this.onClick = function0;
        this.state = landingPageState;
        this.slot1 = composableLambda;
        this.slot2 = composableLambda2;
        this.slot3 = composableLambda3;
        this.slot4 = composableLambda4;
        this.slot5 = composableLambda5;
        this.slot6 = composableLambda6;
        this.slot7 = composableLambda7;
        this.flags = i;
    }

    /**
     * Only the order of the first two parameters sets this overload apart; it picks case 1.
     */
    public PredictionActionContent(LandingPageState landingPageState, Function0 function0, androidx.compose.runtime.internal.ComposableLambda composableLambda, androidx.compose.runtime.internal.ComposableLambda composableLambda2, androidx.compose.runtime.internal.ComposableLambda composableLambda3, androidx.compose.runtime.internal.ComposableLambda composableLambda4, androidx.compose.runtime.internal.ComposableLambda composableLambda5, androidx.compose.runtime.internal.ComposableLambda composableLambda6, androidx.compose.runtime.internal.ComposableLambda composableLambda7, int i) {
        this.caseIndex = 1;
        this.state = landingPageState;
        this.onClick = function0;
        this.slot1 = composableLambda;
        this.slot2 = composableLambda2;
        this.slot3 = composableLambda3;
        this.slot4 = composableLambda4;
        this.slot5 = composableLambda5;
        this.slot6 = composableLambda6;
        this.slot7 = composableLambda7;
        this.flags = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.caseIndex) {
            case 0:
                // Setting bit 1 on the stored flags forces the callee to recompose the layout on
                // this call.
                PredictionComposablesKt.ExpandedPredictionLayout(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.onClick, this.state, composer, this.slot1, this.slot2, this.slot3, this.slot4, this.slot5, this.slot6, this.slot7);
                break;
            default:
                PredictionComposablesKt.PredictionLayout(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.onClick, this.state, composer, this.slot1, this.slot2, this.slot3, this.slot4, this.slot5, this.slot6, this.slot7);
                break;
        }
        return Unit.INSTANCE;
    }
}
