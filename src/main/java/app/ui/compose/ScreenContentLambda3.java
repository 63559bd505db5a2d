/*
 * Restart lambda that re-invokes PredictionLayouts.showLayout with the slot state and the eight
 * content and flag arguments captured at the first composition, so the composer can redraw that
 * layout later on its own. All fields are set once in the constructor and passed through unchanged
 * on every call.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
    public final PredictionSlot state;
    public final ComposableLambda content;
    public final boolean enabled;
    public final ComposableLambda leading;
    public final ComposableLambda trailing;
    public final ComposableLambda header;
    public final ComposableLambda footer;
    public final ComposableLambda contentComposable;
    public final boolean isLoading;
    /**
     * Holds the caller's original change bitmask, which is reused on each restart in place of the
     * int the composer passes to invoke.
     */
    public final int changed;

    public ScreenContentLambda3(PredictionSlot state, ComposableLambda content, boolean enabled, ComposableLambda leading, ComposableLambda trailing, ComposableLambda header, ComposableLambda footer, ComposableLambda contentComposable, boolean isLoading, int changed) {
        this.state = state;
        this.content = content;
        this.enabled = enabled;
        this.leading = leading;
        this.trailing = trailing;
        this.header = header;
        this.footer = footer;
        this.contentComposable = contentComposable;
        this.isLoading = isLoading;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags, so a captured 6 becomes 7;
        // the int argument of invoke is not consulted.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PredictionLayouts.showLayout(this.state, this.content, this.enabled, this.leading, this.trailing, this.header, this.footer, this.contentComposable, this.isLoading, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
