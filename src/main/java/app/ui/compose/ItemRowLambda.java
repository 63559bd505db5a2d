/*
 * Forwards a stored Modifier, a long and two Function2 values to ComposeComponents.ContentCard,
 * adding the Composer and two ints.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemRowLambda implements Function2 {
    public final /* synthetic */ Modifier f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ Function2 f$2;
    public final /* synthetic */ Function2 f$3;
    /**
     * Only f$4 is OR'ed with 1 and passed through E. f$5 reaches ContentCard unchanged as its last
     * argument, after the E value, so swapping the two changes what ContentCard receives.
     */
    public final /* synthetic */ int f$4;
    public final /* synthetic */ int f$5;

    public /* synthetic */ ItemRowLambda(Modifier modifier, long j, Function2 function2, Function2 function22, int i, int i2) {
        this.f$0 = modifier;
        this.f$1 = j;
        this.f$2 = function2;
        this.f$3 = function22;
        this.f$4 = i;
        this.f$5 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = i0.y_2.E(this.f$4 | 1);
        ComposeComponents.ContentCard(this.f$0, this.f$1, this.f$2, this.f$3, composer, updatedFlags, this.f$5);
        return Unit.INSTANCE;
    }
}
