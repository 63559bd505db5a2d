package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that re-enters observeAppState. It returns that call's result, so its caller waits
 * for a later resume only when the call suspends.
 */
public final class ForwardContinuationRa extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferencesObserver owner;

    public ForwardContinuationRa(PreferencesObserver owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // The return value is passed on; if it suspends, completion comes through resuming this continuation.
        return PreferencesObserver.observeAppState(
                this.owner, this);
    }
}
