/*
 * Wraps either LoginFields or RegisterFields as a Compose function, passing the same two stored
 * values to both. Variant 0 selects the login fields and any other variant the register fields.
 * The stored state int, with bit 0 set, becomes the flags passed on through updateChangedFlags.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairContent implements Function2 {
    public final int variant;
    public final q0.c_2 onFirst;
    public final q0.c_2 onSecond;
    public final int state;

    /**
     * The third argument is the flags base and the fourth is the variant, so (a, b, 6, 1) gives
     * register fields built from flags 7.
     */
    public PairContent(q0.c_2 first, q0.c_2 second, int i, int i2) {
        this.variant = i2;
        this.onFirst = first;
        this.onSecond = second;
        this.state = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing with 1 always sets the low bit. For example, state 0 gives 1 and state 6 gives 7,
        // while 7 stays 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.state | 1);
        int i = this.variant;
        switch (i) {
            case 0:
                BadgeComposables.LoginFields(this.onFirst, this.onSecond, composer, flags);
                break;
            default:
                BadgeComposables.RegisterFields(this.onFirst, this.onSecond, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
