/*
 * Stores a LandingPageState, seven ComposableLambda slots and a changed mask so that
 * PredictionComposablesKt.CompactPredictionLayout can be re-run with a fresh Composer. invoke
 * unboxes the incoming int without using it. It then sets bit 0 on the stored mask, adjusts it
 * with ComposerUtils.updateChangedFlags, and forwards the eight stored values in constructor
 * order.
 */
package app.ui.compose;

import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import internal.ComposableLambda;
import core.Unit;

public final class StateSectionLambda implements Function2 {
    public final LandingPageState owner;
    public final ComposableLambda content1;
    public final ComposableLambda content2;
    public final ComposableLambda content3;
    public final ComposableLambda content4;
    public final ComposableLambda content5;
    public final ComposableLambda content6;
    public final ComposableLambda content7;
    /**
     * This mask comes from the original call. It is or-ed with 1 on every invoke, so repeated
     * invocations always pass the same value.
     */
    public final int changed;

    public StateSectionLambda(LandingPageState landingPageState, ComposableLambda content1, ComposableLambda content2, ComposableLambda content3, ComposableLambda content4, ComposableLambda content5, ComposableLambda content6, ComposableLambda content7, int changed) {
        this.owner = landingPageState;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.content5 = content5;
        this.content6 = content6;
        this.content7 = content7;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int stableValue = ComposerUtils.updateChangedFlags(this.changed | 1);
        PredictionComposablesKt.CompactPredictionLayout(this.owner, this.content1, this.content2, this.content3, this.content4, this.content5, this.content6, this.content7, composer, stableValue);
        return Unit.INSTANCE;
    }
}
