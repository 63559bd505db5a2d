/*
 * Reacts to each StateValue emission. The first time a given coroutine scope sees an enabled
 * value, three AdConsentObserver jobs (ObserveFlowJob, ObserveStateJob and LifecycleAdJob) are
 * passed to qb.E_2.A with that scope. A shared set records the scopes already handled, so later
 * emissions for the same scope do nothing.
 */
package ads;

import app.viewmodel.StateValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class AdScopeLauncher extends SuspendLambda implements Function2 {
    /**
     * A synchronized, weak-keyed set of scopes that already got their jobs. An entry drops out
     * once its scope is otherwise unreachable, and add returns false for a repeat, which blocks a
     * second launch.
     */
    private static final Set<Object> STARTED_SCOPES = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));
    public Object scopeValue;
    public final qb.C_2 scope;
    public final AdConsentObserver adController;
    public final androidx.lifecycle.B_2 lifecycleOwner;

    public AdScopeLauncher(qb.C_2 coroutineScope, AdConsentObserver adConsentObserver, androidx.lifecycle.B_2 lifecycleOwner, Continuation completion) {
        super(2, completion);
        this.scope = coroutineScope;
        this.adController = adConsentObserver;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        AdScopeLauncher adScopeLauncher = new AdScopeLauncher(this.scope, this.adController, this.lifecycleOwner, completion);
        // The emitted value is stored here so invokeSuspend can read it after create.
        adScopeLauncher.scopeValue = obj;
        return adScopeLauncher;
    }

    @Override
    public final Object invoke(Object stateValue, Object completion) {
        return ((AdScopeLauncher) create((StateValue) stateValue, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        StateValue stateValue = (StateValue) this.scopeValue;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S($result);
        // Start the ad observers once the state allows it
        if (stateValue.enabled && STARTED_SCOPES.add(this.scope)) {
            // The && short-circuits, so a disabled value never records the scope and a later
            // enabled value can still launch the jobs. For example, false followed by true
            // launches once, on the true.
            AdConsentObserver adConsentObserver = this.adController;
            ObserveFlowJob observeFlowJob = new ObserveFlowJob(adConsentObserver, null);
            qb.C_2 coroutineScope = this.scope;
            qb.E_2.A(coroutineScope, null, null, observeFlowJob, 3);
            qb.E_2.A(coroutineScope, null, null, new ObserveStateJob(adConsentObserver, null), 3);
            // The lifecycle job gets the owner so ad handling can follow lifecycle events. This
            // block starts the set of jobs only once per scope, on the first enabled emission.
            qb.E_2.A(coroutineScope, null, null, new LifecycleAdJob(adConsentObserver, this.lifecycleOwner, null), 3);
        }
        return Unit.INSTANCE;
    }
}
