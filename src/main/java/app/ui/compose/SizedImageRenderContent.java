/*
 * Calls ComposeComponents.InfoLabel with changedFlags (bit 0 set, run through i0.y_2.E), then
 * defaultFlags, amount, the composer and style, ignoring its own integer argument. The field named
 * style holds the modifier that the constructor receives.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedImageRenderContent implements Function2 {
    public final u0.s_2 style;
    public final long amount;
    public final int changedFlags;
    public final int defaultFlags;

    public SizedImageRenderContent(u0.s_2 modifier, long j, int i, int i2) {
        this.style = modifier;
        this.amount = j;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        ((Integer) obj2).intValue();
        ComposeComponents.InfoLabel(i0.y_2.E(this.changedFlags | 1), this.defaultFlags, this.amount, composer, this.style);
        return Unit.INSTANCE;
    }
}
