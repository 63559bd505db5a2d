package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that re-enters observeAppState. It always reports suspension, so its caller waits
 * for a later resume.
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
        // The return value is ignored. Completion comes through resuming this continuation.
        PreferencesObserver.observeAppState(
                this.owner, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
