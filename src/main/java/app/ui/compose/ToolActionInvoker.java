/*
 * Re-invokes PublishButton with the modifier, enabled flag, action and default flags captured at
 * construction, ignoring the changed value passed to invoke.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolActionInvoker implements Function2 {
    public final Modifier state;
    public final boolean enabled;
    public final Function0 onAction;
    public final int changedFlags;
    public final int defaultFlags;

    public ToolActionInvoker(Modifier state, boolean enabled, Function0 onAction,
                             int changedFlags, int defaultFlags) {
        this.state = state;
        this.enabled = enabled;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).intValue();
        // Bit 0 of the stored changedFlags is forced on before updateChangedFlags, so a stored 6
        // becomes 7 and a stored 7 stays 7.
        int $changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // defaultFlags goes through unchanged as the last argument.
        PredictionComposables.PublishButton(state, enabled, (Function0) onAction, (Composer) comp, $changed,
                defaultFlags);
        return Unit.INSTANCE;
    }
}
