/*
 * Draws one of two estimate cards from the same stored values. Variant 0 calls
 * PredictionScreens.EstimateCardLayout and any other variant calls EstimateCardCompact. Both
 * receive index, changedFlags with bit 0 set and run through i0.y_2.E, amount, the composer and
 * the modifier, in that order. The integer argument is read but not used.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaintContent implements Function2 {
    public final int variant;
    public final u0.s_2 modifier;
    public final int index;
    public final long amount;
    public final int changedFlags;

    /**
     * The last parameter, i3, becomes variant and i2 becomes changedFlags, so callers must keep
     * that order.
     */
    public PaintContent(u0.s_2 modifier, int i, long j, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.index = i;
        this.amount = j;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).intValue();
                PredictionScreens.EstimateCardLayout(this.index, i0.y_2.E(this.changedFlags | 1), this.amount, composer, this.modifier);
                break;
            }
            default: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).intValue();
                PredictionScreens.EstimateCardCompact(this.index, i0.y_2.E(this.changedFlags | 1), this.amount, composer, this.modifier);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
