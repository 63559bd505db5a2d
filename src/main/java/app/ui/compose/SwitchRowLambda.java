/*
 * Forwards a stored boolean, two Function0 values and two Function2 values to
 * ComposeComponents.ConfirmDialog, together with a Composer and two ints.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchRowLambda implements Function2 {
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ Function0 f$2;
    public final /* synthetic */ Function2 f$3;
    public final /* synthetic */ Function2 f$4;
    /**
     * Flag input: OR'ed with 1 and passed through E, so 0 becomes 1 and 6 becomes 7.
     */
    public final /* synthetic */ int f$5;
    /**
     * Passed unchanged as ConfirmDialog's last argument, after the E value.
     */
    public final /* synthetic */ int f$6;

    /**
     * Parameters are stored in the order they are later passed to ConfirmDialog.
     */
    public /* synthetic */ SwitchRowLambda(boolean z, Function0 function0, Function0 function02, Function2 function2, Function2 function22, int i, int i2) {
        this.f$0 = z;
        this.f$1 = function0;
        this.f$2 = function02;
        this.f$3 = function2;
        this.f$4 = function22;
        this.f$5 = i;
        this.f$6 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = i0.y_2.E(this.f$5 | 1);
        ComposeComponents.ConfirmDialog(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, updatedFlags, this.f$6);
        return Unit.INSTANCE;
    }
}
