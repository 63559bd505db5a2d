/*
 * Ignores its integer argument and calls ComposeComponents.TintedIcon with the stored enabled
 * flag, titleRes and the composer. The flags it passes are changedFlags with bit 0 set, run
 * through i0.y_2.E.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageDisplayContent implements Function2 {
    public final boolean enabled;
    public final int titleRes;
    public final int changedFlags;

    public ImageDisplayContent(boolean z2, int i, int i2) {
        this.enabled = z2;
        this.titleRes = i;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        ((Integer) obj2).intValue();
        ComposeComponents.TintedIcon(this.enabled, this.titleRes, composer, i0.y_2.E(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
