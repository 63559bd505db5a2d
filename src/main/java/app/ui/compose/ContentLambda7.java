package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for OnboardingLayout: it holds the layout's arguments so the same call can be
 * replayed with the captured state and all six slots.
 */
public final class ContentLambda7 implements Function2 {
    public final OnboardingViewState state;
    public final androidx.compose.runtime.internal.ComposableLambda firstSlot;
    public final androidx.compose.runtime.internal.ComposableLambda secondSlot;
    public final androidx.compose.runtime.internal.ComposableLambda thirdSlot;
    public final androidx.compose.runtime.internal.ComposableLambda fourthSlot;
    public final androidx.compose.runtime.internal.ComposableLambda fifthSlot;
    public final androidx.compose.runtime.internal.ComposableLambda sixthSlot;
    public final int changed;

    public ContentLambda7(OnboardingViewState onboardingViewState, androidx.compose.runtime.internal.ComposableLambda composableLambda, androidx.compose.runtime.internal.ComposableLambda composableLambda2, androidx.compose.runtime.internal.ComposableLambda composableLambda3, androidx.compose.runtime.internal.ComposableLambda composableLambda4, androidx.compose.runtime.internal.ComposableLambda composableLambda5, androidx.compose.runtime.internal.ComposableLambda composableLambda6, int i) {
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
        // The low bit is forced on before the flags are passed back, so a replay never reuses the
        // original call's flags unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Argument order must match OnboardingLayout exactly; all six slots are of the same type,
        // so swapping two of them still compiles.
        PromptScreensKt.OnboardingLayout(this.state, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
