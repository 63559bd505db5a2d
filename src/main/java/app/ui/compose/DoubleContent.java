/*
 * Wraps one DecimalLabel call as a Compose function. It passes the stored count and double value
 * with fixed flags from updateChangedFlags.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoubleContent implements Function2 {
    public final int count;
    public final double value;

    public DoubleContent(int count, int i, double value) {
        this.count = count;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException before
        // DecimalLabel is reached.
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        BadgeComposables.DecimalLabel(this.count, this.value, composer, flags);
        return Unit.INSTANCE;
    }
}
