/*
 * Disposal result that runs onDispose when dispose is called, but only if enabled was true at
 * construction; with enabled false, dispose does nothing.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function0;

public final class DisposableAction implements androidx.compose.runtime.DisposableEffectResult {
    public final boolean enabled;
    public final Function0 onDispose;

    public DisposableAction(Function0 onDispose, boolean enabled) {
        this.enabled = enabled;
        this.onDispose = onDispose;
    }

    @Override
    public final void dispose() {
        if (enabled) {
            onDispose.invoke();
        }
    }
}
