/*
 * Adapts ComposeScreensKt.ColorHexLabel to a two-argument callback: invoke takes the Composer from
 * its first argument, ignores the second and returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {
    public final long $identity;
    public final int $$changed;

    public ComposableContent(long identity, int changed) {
        this.$identity = identity;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is always ORed in first, so a stored mask of 0 reaches i0.y_2.E as 1.
        int changed = i0.y_2.E(this.$$changed | 1);
        ComposeScreensKt.ColorHexLabel(this.$identity, composer, changed);
        return Unit.INSTANCE;
    }
}
