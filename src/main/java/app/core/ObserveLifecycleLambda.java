/*
 * Suspend lambda that, given a CoroutineScope, passes three new coroutines built from an
 * OnboardingObserver to qb.E_2.A and returns Unit without suspending. The first two also receive
 * the captured lifecycleOwner; the third gets only the observer. create copies both captured
 * values and the scope into a fresh instance, which invoke then runs.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ObserveLifecycleLambda extends SuspendLambda implements Function2 {

    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;
    public final OnboardingObserver owner;
    public final androidx.lifecycle.B_2 lifecycleOwner;

    public ObserveLifecycleLambda(OnboardingObserver onboardingObserver, androidx.lifecycle.B_2 lifecycleOwner, Continuation continuation) {
        super(2, continuation);
        this.owner = onboardingObserver;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The observer and lifecycleOwner carry over unchanged, so every invocation targets the
        // same pair.
        ObserveLifecycleLambda observeLifecycleLambda = new ObserveLifecycleLambda(this.owner, this.lifecycleOwner, continuation);
        observeLifecycleLambda.scope = scope;
        return observeLifecycleLambda;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ObserveLifecycleLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        OnboardingObserver onboardingObserver = this.owner;
        // All three calls share the scope, two nulls and 3, in the order ScreenStateJob,
        // ScreenStateAltJob, InitCoroutine.
        qb.E_2.A(coroutineScope, null, null, new ScreenStateJob(onboardingObserver, this.lifecycleOwner, null), 3);
        qb.E_2.A(coroutineScope, null, null, new ScreenStateAltJob(onboardingObserver, this.lifecycleOwner, null), 3);
        qb.E_2.A(coroutineScope, null, null, new InitCoroutine(onboardingObserver, null), 3);
        return Unit.INSTANCE;
    }
}
