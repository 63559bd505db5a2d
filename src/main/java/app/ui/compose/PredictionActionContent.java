/*
 * Bundles a click callback, a LandingPageState and seven q0.c_2 slots so that one two-argument
 * callable can draw either the expanded or the regular prediction layout. The constructor used
 * fixes caseIndex: the one taking the callback first gives 0 (ExpandedPredictionLayout), and the
 * one taking the state first gives 1 (PredictionLayout). invoke forwards every stored value, in
 * the same order, to whichever layout is chosen.
 */
package app.ui.compose;

import U9.Function0;
import U9.Function2;
import D9.Unit;
import i0.Composer;

public final class PredictionActionContent implements Function2 {
    /**
     * Only the two constructors set this field, so it is 0 or 1; any value other than 0 takes the
     * default branch.
     */
    public final int caseIndex;
    public final Function0 onClick;
    public final LandingPageState state;
    public final q0.c_2 slot1;
    public final q0.c_2 slot2;
    public final q0.c_2 slot3;
    public final q0.c_2 slot4;
    public final q0.c_2 slot5;
    public final q0.c_2 slot6;
    public final q0.c_2 slot7;
    /**
     * The stored flags are ORed with 1 before use, so 6 becomes 7 and 7 stays 7.
     */
    public final int flags;

    public PredictionActionContent(Function0 function0, LandingPageState landingPageState, q0.c_2 composableLambda, q0.c_2 composableLambda2, q0.c_2 composableLambda3, q0.c_2 composableLambda4, q0.c_2 composableLambda5, q0.c_2 composableLambda6, q0.c_2 composableLambda7, int i) {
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

    public PredictionActionContent(LandingPageState landingPageState, Function0 function0, q0.c_2 composableLambda, q0.c_2 composableLambda2, q0.c_2 composableLambda3, q0.c_2 composableLambda4, q0.c_2 composableLambda5, q0.c_2 composableLambda6, q0.c_2 composableLambda7, int i) {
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

    @Override // U9.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.caseIndex) {
            case 0:
                // Both layouts receive their arguments in the same order: the converted flags,
                // onClick, state and composer, then slot1 to slot7.
                PredictionComposablesKt.ExpandedPredictionLayout(i0.y_2.E(this.flags | 1), this.onClick, this.state, composer, this.slot1, this.slot2, this.slot3, this.slot4, this.slot5, this.slot6, this.slot7);
                break;
            default:
                PredictionComposablesKt.PredictionLayout(i0.y_2.E(this.flags | 1), this.onClick, this.state, composer, this.slot1, this.slot2, this.slot3, this.slot4, this.slot5, this.slot6, this.slot7);
                break;
        }
        return Unit.a;
    }
}
