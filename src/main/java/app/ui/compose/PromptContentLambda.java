package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two composables; which constructor ran fixes the variant and the real types
 * behind the Object and D9.c_2 slots.
 */
public final class PromptContentLambda implements Function2 {
    public final int variant;
    public final Object firstSlot;
    public final Function secondSlot;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function thirdSlot;
    public final Object fourthSlot;
    public final int changedFlags;
    public final int defaultFlags;

    public PromptContentLambda(androidx.compose.runtime.internal.ComposableLambda firstSlot, androidx.compose.runtime.internal.ComposableLambda secondSlot, Modifier modifier, boolean enabled, Function1 thirdSlot,
            androidx.compose.runtime.internal.ComposableLambda fourthSlot, int changedFlags, int defaultFlags) {
        // Variant 0 stores q0.c_2 and U9.k values, and the casts in invoke's case 0 rely on that.
        variant = 0;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.modifier = modifier;
        this.enabled = enabled;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                androidx.compose.runtime.internal.ComposableLambda first = (androidx.compose.runtime.internal.ComposableLambda) this.firstSlot;
                androidx.compose.runtime.internal.ComposableLambda second = (androidx.compose.runtime.internal.ComposableLambda) this.secondSlot;
                Function1 third = (Function1) this.thirdSlot;
                androidx.compose.runtime.internal.ComposableLambda fourth = (androidx.compose.runtime.internal.ComposableLambda) this.fourthSlot;
                Composer composer = (Composer) composerArg;
                // OR-ing in 1 keeps the caller's changed bits while forcing a recompose.
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ComposeComponents.AnimatedSwitchRow(first, second, modifier, enabled, third, fourth, composer, changed,
                        defaultFlags);
                break;
            }
            // Here the slots hold the types given by the second constructor; a mismatch would
            // throw ClassCastException.
            default: {
                E.c0_2 first = (E.c0_2) this.firstSlot;
                Function0 second = (Function0) this.secondSlot;
                d0.v_2 fourth = (d0.v_2) this.fourthSlot;
                Function2 third = (Function2) this.thirdSlot;
                Composer composer = (Composer) composerArg;
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PromptScreensKt.ClickableCard(modifier, first, enabled, second, fourth, third, composer, changed,
                        defaultFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public PromptContentLambda(Modifier modifier, E.c0_2 firstSlot, boolean enabled, Function0 secondSlot,
            d0.v_2 fourthSlot, Function2 thirdSlot, int changedFlags, int defaultFlags) {
        // Variant 1 stores E.c0_2, U9.a_2, d0.v_2 and U9.n_2 values for ClickableCard.
        variant = 1;
        this.modifier = modifier;
        this.firstSlot = firstSlot;
        this.enabled = enabled;
        this.secondSlot = secondSlot;
        this.fourthSlot = fourthSlot;
        this.thirdSlot = thirdSlot;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
