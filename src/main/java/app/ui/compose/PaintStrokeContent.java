/*
 * Calls PredictionScreens.SpinningLoader with the stored modifier and amount, ignoring its own
 * integer argument. The changed flags are derived again on each call by setting bit 0 of
 * changedFlags and passing the result to RecomposeScopeImplKt.updateChangedFlags. For example, 4
 * becomes 5 before that call.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PaintStrokeContent implements Function2 {
    public final Modifier modifier;
    public final long amount;
    public final int changedFlags;

    public PaintStrokeContent(Modifier modifier, long j, int i) {
        this.modifier = modifier;
        this.amount = j;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PredictionScreens.SpinningLoader(this.modifier, this.amount, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
