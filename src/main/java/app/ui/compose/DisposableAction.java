package app.ui.compose;

/**
 * The dispose callback runs only when the captured flag was true.
 */
public final class DisposableAction implements i0.H_2 {
    public final boolean enabled;
    public final U9.a_2 onDispose;

    public DisposableAction(U9.a_2 onDispose, boolean enabled) {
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
