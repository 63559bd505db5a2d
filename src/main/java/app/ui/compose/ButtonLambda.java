/*
 * Holds a click callback, nine composable slots and a changed value. On invoke it passes all of
 * them, in the same order, to one of two profile layouts chosen by kind. Kind 0 goes to
 * ProfileCompactContent, and every other kind goes to ProfileContent. The Integer argument is
 * unboxed but its value is not used.
 */
package app.ui.compose;

import D9.Unit;
import U9.Function0;
import U9.Function2;
import i0.Composer;
import q0.ComposableLambda;

public final class ButtonLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final ComposableLambda firstSlot;
    public final ComposableLambda secondSlot;
    public final ComposableLambda thirdSlot;
    public final ComposableLambda fourthSlot;
    public final ComposableLambda fifthSlot;
    public final ComposableLambda sixthSlot;
    public final ComposableLambda seventhSlot;
    public final ComposableLambda eighthSlot;
    public final ComposableLambda ninthSlot;
    /**
     * Caller-supplied value that is ORed with 1 before each call. For example, 4 becomes 5, and 5
     * stays 5.
     */
    public final int changed;

    /**
     * The int i becomes changed and i2 becomes kind, so the order of the trailing ints differs
     * from the order of the fields.
     */
    public ButtonLambda(Function0 function0, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, ComposableLambda composableLambda4, ComposableLambda composableLambda5, ComposableLambda composableLambda6, ComposableLambda composableLambda7, ComposableLambda composableLambda8, ComposableLambda composableLambda9, int i, int i2) {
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
                // The low bit is set on a local copy on every invoke, so the stored changed field
                // itself is never modified.
                int changedFlags = i0.y_2.E(this.changed | 1);
                ProfileComposables.ProfileCompactContent(this.onClick, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.seventhSlot, this.eighthSlot, this.ninthSlot, composer, changedFlags);
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = i0.y_2.E(this.changed | 1);
                // This call gets exactly the same arguments as the compact branch, so changing the
                // slot list means editing both calls.
                ProfileComposables.ProfileContent(this.onClick, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.seventhSlot, this.eighthSlot, this.ninthSlot, composer2, changedFlags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
