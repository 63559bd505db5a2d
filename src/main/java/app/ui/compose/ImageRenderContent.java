/*
 * Ignores its integer argument and calls ComposeComponents.StatusText with enabled, text, the
 * composer, and changedFlags with bit 0 set, run through i0.y_2.E. The constructor takes text,
 * flags and enabled, in an order that differs from the call.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageRenderContent implements Function2 {
    public final boolean enabled;
    public final String text;
    public final int changedFlags;

    public ImageRenderContent(String str, int i, boolean z2) {
        this.enabled = z2;
        this.text = str;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        ((Integer) obj2).intValue();
        ComposeComponents.StatusText(this.enabled, this.text, composer, i0.y_2.E(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
