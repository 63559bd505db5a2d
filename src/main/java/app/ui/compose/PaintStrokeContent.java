package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restartable wrapper that redraws SpinningLoader with the captured modifier and amount.
 */
public final class PaintStrokeContent implements Function2 {
    public final u0.s_2 modifier;
    public final long amount;
    public final int changedFlags;

    public PaintStrokeContent(u0.s_2 modifier, long j, int i) {
        this.modifier = modifier;
        this.amount = j;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is forced on the captured changed flags so the restarted loader recomposes.
        PredictionScreens.SpinningLoader(this.modifier, this.amount, composer, i0.y_2.E(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
