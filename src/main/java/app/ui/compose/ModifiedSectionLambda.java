/*
 * Holds the two modifiers, content, click handler and seed of one ComposeScreensKt.ClickableBox
 * call and repeats that call when invoked with a composer. Bit 1 is ORed onto the stored changed
 * flags before they pass through i0.y_2.E; defaultFlags goes through unchanged.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedSectionLambda implements Function2 {

    public final u0.s_2 modifier;
    public final u0.s_2 fallbackModifier;
    public final q0.c_2 content;
    public final Function0 onClick;
    public final long seed;
    public final int changedFlags;
    public final int defaultFlags;

    public ModifiedSectionLambda(
            u0.s_2 modifier,
            u0.s_2 fallbackModifier,
            q0.c_2 content,
            Function0 onClick,
            long seed,
            int changedFlags,
            int defaultFlags
    ) {
        this.modifier = modifier;
        this.fallbackModifier = fallbackModifier;
        this.content = content;
        this.onClick = onClick;
        this.seed = seed;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        int updatedChangedFlags = i0.y_2.E(this.changedFlags | 1);
        ComposeScreensKt.ClickableBox(this.modifier, this.fallbackModifier, this.content, this.onClick, this.seed, composer2, updatedChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
