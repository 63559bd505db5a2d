/*
 * Suspend lambda that, given a CoroutineScope, passes six new collector coroutines to qb.E_2.A in
 * a fixed order and then returns Unit without suspending. Each collector is built around the same
 * ViewModelLifecycleObserver. create records the scope on a fresh instance and invoke runs that
 * instance immediately, so the scope reaches invokeSuspend only through create.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadLaunchLambda extends SuspendLambda implements Function2 {

    /**
     * Null until create sets it; running an instance built by the constructor directly would cast
     * null here.
     */
    public Object scope;
    public final ViewModelLifecycleObserver owner;

    public DownloadLaunchLambda(ViewModelLifecycleObserver viewModelLifecycleObserver, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModelLifecycleObserver;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        DownloadLaunchLambda downloadLaunchLambda = new DownloadLaunchLambda(this.owner, continuation);
        // The scope is stored on the new instance, not on this one, so the same template can be
        // invoked with different scopes.
        downloadLaunchLambda.scope = scope;
        return downloadLaunchLambda;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DownloadLaunchLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ViewModelLifecycleObserver viewModelLifecycleObserver = this.owner;
        // All six calls pass the same scope, two nulls and 3, and each collector gets a null
        // parent continuation.
        qb.E_2.A(coroutineScope, null, null, new FlowCollectJob4(viewModelLifecycleObserver, null), 3);
        qb.E_2.A(coroutineScope, null, null, new ObserveContinuation(viewModelLifecycleObserver, null), 3);
        qb.E_2.A(coroutineScope, null, null, new AuthStateCollector(viewModelLifecycleObserver, null), 3);
        qb.E_2.A(coroutineScope, null, null, new FlowCollectCoroutine(viewModelLifecycleObserver, null), 3);
        qb.E_2.A(coroutineScope, null, null, new FlowMergeCollector(viewModelLifecycleObserver, null), 3);
        qb.E_2.A(coroutineScope, null, null, new FlowCollectCoroutine2(viewModelLifecycleObserver, null), 3);
        return Unit.INSTANCE;
    }
}
