/*
 * Undoes a registration when disposed: kind 0 removes a listener function from a navigation host's
 * listener list, and any other kind removes an observer from a registry.
 */
package app.ui2;

import functions.Function1;
import lifecycle.Observer;
import lifecycle.ObserverRegistry;
import runtime.DisposableHandle;

public final class DisposableAction implements DisposableHandle {
    public final Object handle;
    public final int kind;
    public final Object owner;

    public DisposableAction(int kind, Object owner, Object handle) {
        this.kind = kind;
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((NavigationHost) this.owner).listeners.remove((Function1) this.handle);
                return;
            default:
                ObserverRegistry observerRegistry = (ObserverRegistry) this.owner;
                Observer observer = (Observer) this.handle;
                observerRegistry.registry.removeObserver(observer);
                return;
        }
    }
}
