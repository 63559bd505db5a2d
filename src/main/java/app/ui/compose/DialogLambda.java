/*
 * Composable lambda with three constructors. Each constructor fixes a kind and packs its arguments
 * into the same shared fields, and invoke casts those fields back to the types that constructor
 * stored. Kind 0 calls ImageSelectionSheet, kind 1 calls RotateMenuButton, and kind 2 calls
 * MessageInput. Each call receives the stored flags with the low bit set.
 */
package app.ui.compose;

import D9.Function;
import D9.Unit;
import U9.Function0;
import U9.Function1;
import U9.Function2;
import i0.Composer;
import u0.Modifier;

public final class DialogLambda implements Function2 {
    /**
     * Holds a Function0 for kind 0 and a Function1 for kinds 1 and 2.
     */
    public final Function callback;
    public final boolean flag1;
    public final boolean flag2;
    public final int flags;
    public final int kind;
    /**
     * Holds a Modifier for kinds 0 and 2 and a Function1 for kind 1, which matches the casts in
     * invoke.
     */
    public final Object value;

    public DialogLambda(Modifier modifier, boolean z, boolean z2, Function0 function0, int i) {
        this.kind = 0;
        this.value = modifier;
        this.flag1 = z;
        this.flag2 = z2;
        this.callback = function0;
        this.flags = i;
    }

    public DialogLambda(boolean z, boolean z2, Function1 function1, Function1 function12, int i) {
        this.kind = 1;
        this.flag1 = z;
        this.flag2 = z2;
        this.value = function1;
        this.callback = function12;
        this.flags = i;
    }

    /**
     * Unlike the other two constructors, this one takes the int first and the booleans last.
     */
    public DialogLambda(int flags, Function1 callback, Modifier value, boolean flag1, boolean flag2) {
        this.kind = 2;
        this.value = value;
        this.callback = callback;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.value;
                Function0 function0 = (Function0) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Flags of 6 are passed on as 7; the stored field is left unchanged.
                int b0 = i0.y_2.E(this.flags | 1);
                DatePickerParts.ImageSelectionSheet(modifier, this.flag1, this.flag2, function0, composer, b0);
                break;
            }
            case 1: {
                Function1 function1 = (Function1) this.value;
                Function1 function12 = (Function1) this.callback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int b02 = i0.y_2.E(this.flags | 1);
                CropScreenKt.RotateMenuButton(this.flag1, this.flag2, function1, function12, composer2, b02);
                break;
            }
            default: {
                Modifier modifier2 = (Modifier) this.value;
                Function1 function13 = (Function1) this.callback;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int b03 = i0.y_2.E(this.flags | 1);
                // MessageInput takes the flags first and the composer before the modifier, so its
                // argument order differs from the other two calls.
                PredictionScreens2.MessageInput(b03, function13, composer3, modifier2, this.flag1, this.flag2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
