/*
 * Content lambda that forwards an onboarding view state and six composable slots to
 * OnboardingLayout, along with the stored changed value with its low bit set. The Integer argument
 * is unboxed and discarded, so the flags from the outer call never reach the layout.
 */
package app.ui.compose;

import D9.Unit;
import U9.Function2;
import i0.Composer;
import q0.ComposableLambda;

public final class ContentLambda7 implements Function2 {
    public final OnboardingViewState state;
    public final ComposableLambda firstSlot;
    public final ComposableLambda secondSlot;
    public final ComposableLambda thirdSlot;
    public final ComposableLambda fourthSlot;
    public final ComposableLambda fifthSlot;
    public final ComposableLambda sixthSlot;
    /**
     * Comes from the constructor's last argument and is ORed with 1 in invoke. For example, 2 is
     * passed on as 3.
     */
    public final int changed;

    public ContentLambda7(OnboardingViewState onboardingViewState, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, ComposableLambda composableLambda4, ComposableLambda composableLambda5, ComposableLambda composableLambda6, int i) {
        this.state = onboardingViewState;
        this.firstSlot = composableLambda;
        this.secondSlot = composableLambda2;
        this.thirdSlot = composableLambda3;
        this.fourthSlot = composableLambda4;
        this.fifthSlot = composableLambda5;
        this.sixthSlot = composableLambda6;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = i0.y_2.E(this.changed | 1);
        // The six slots are forwarded in the same order the constructor received them.
        PromptScreensKt.OnboardingLayout(this.state, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
