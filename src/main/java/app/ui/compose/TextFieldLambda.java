/*
 * Forwards an int, a String, a Modifier, a boolean, a Function1 and a q0.c_2 to
 * ComposeComponents.MenuItem in that order, followed by the Composer and two ints.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    /**
     * Leading int argument of MenuItem, distinct from the two flag ints f$6 and f$7.
     */
    public final /* synthetic */ int f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ Modifier f$2;
    public final /* synthetic */ boolean f$3;
    public final /* synthetic */ Function1 f$4;
    public final /* synthetic */ q0.c_2 f$5;
    public final /* synthetic */ int f$6;
    public final /* synthetic */ int f$7;

    public /* synthetic */ TextFieldLambda(int i, String str, Modifier modifier, boolean z, Function1 function1, q0.c_2 composableLambda, int i2, int i3) {
        this.f$0 = i;
        this.f$1 = str;
        this.f$2 = modifier;
        this.f$3 = z;
        this.f$4 = function1;
        this.f$5 = composableLambda;
        this.f$6 = i2;
        this.f$7 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // f$6 | 1 goes through E, so f$6 2 gives E(3); f$7 is not altered and becomes MenuItem's
        // last argument.
        int updatedFlags = i0.y_2.E(this.f$6 | 1);
        int i = this.f$7;
        ComposeComponents.MenuItem(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, updatedFlags, i);
        return Unit.INSTANCE;
    }
}
