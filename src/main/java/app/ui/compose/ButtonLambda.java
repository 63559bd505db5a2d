package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One holder replays either ProfileCompactContent (kind 0) or ProfileContent (any other kind) with
 * the same click handler and nine slots.
 */
public final class ButtonLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final androidx.compose.runtime.internal.ComposableLambda firstSlot;
    public final androidx.compose.runtime.internal.ComposableLambda secondSlot;
    public final androidx.compose.runtime.internal.ComposableLambda thirdSlot;
    public final androidx.compose.runtime.internal.ComposableLambda fourthSlot;
    public final androidx.compose.runtime.internal.ComposableLambda fifthSlot;
    public final androidx.compose.runtime.internal.ComposableLambda sixthSlot;
    public final androidx.compose.runtime.internal.ComposableLambda seventhSlot;
    public final androidx.compose.runtime.internal.ComposableLambda eighthSlot;
    public final androidx.compose.runtime.internal.ComposableLambda ninthSlot;
    public final int changed;

    /**
     * i is the changed mask from the original call; i2 chooses the target composable.
     */
    public ButtonLambda(Function0 function0, androidx.compose.runtime.internal.ComposableLambda composableLambda, androidx.compose.runtime.internal.ComposableLambda composableLambda2, androidx.compose.runtime.internal.ComposableLambda composableLambda3, androidx.compose.runtime.internal.ComposableLambda composableLambda4, androidx.compose.runtime.internal.ComposableLambda composableLambda5, androidx.compose.runtime.internal.ComposableLambda composableLambda6, androidx.compose.runtime.internal.ComposableLambda composableLambda7, androidx.compose.runtime.internal.ComposableLambda composableLambda8, androidx.compose.runtime.internal.ComposableLambda composableLambda9, int i, int i2) {
        this.kind = i2;
        this.onClick = function0;
        this.firstSlot = composableLambda;
        this.secondSlot = composableLambda2;
        this.thirdSlot = composableLambda3;
        this.fourthSlot = composableLambda4;
        this.fifthSlot = composableLambda5;
        this.sixthSlot = composableLambda6;
        this.seventhSlot = composableLambda7;
        this.eighthSlot = composableLambda8;
        this.ninthSlot = composableLambda9;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit is set on the stored mask before each replay, the same as in the
                // other branch.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The nine slots are passed by position, so their order here must match the
                // composable's parameter list.
                ProfileComposables.ProfileCompactContent(this.onClick, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.seventhSlot, this.eighthSlot, this.ninthSlot, composer, changedFlags);
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileComposables.ProfileContent(this.onClick, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.seventhSlot, this.eighthSlot, this.ninthSlot, composer2, changedFlags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
