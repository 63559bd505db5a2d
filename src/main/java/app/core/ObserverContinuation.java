package app.core;

import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for observeAuthState that keeps the lifecycle owner across suspension.
 */
public final class ObserverContinuation extends ContinuationImpl {
    public LifecycleOwner lifecycleOwner;
    public Object result;
    public int label;
    public final OnboardingObserver owner;

    public ObserverContinuation(OnboardingObserver owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The result is discarded and this always reports suspension.
        OnboardingObserver.observeAuthState(owner, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
