/*
 * Startup coroutine body for StartupObserver. Each run hands four owner-bound jobs to E_2.A within
 * the caller's CoroutineScope, then passes NavigationManager.instance to the owner's
 * serviceManagerViewModel. create must bind the scope before invokeSuspend reads it, and invoke
 * does both on a fresh instance.
 */
package app.core;

import D9.Unit;
import J9.Continuation;
import K9.CoroutineSingletons;
import L9.SuspendLambda;
import qb.CoroutineScope;
import qb.E_2;
import s7.u0_2;

public final class ScreenStartLambda extends SuspendLambda implements U9.Function2 {
    /**
     * Set only by create. invokeSuspend casts it to CoroutineScope, so a frame not made through
     * create has no scope to use.
     */
    public Object scope;
    public final StartupObserver owner;

    public ScreenStartLambda(StartupObserver startupObserver, Continuation continuation) {
        super(2, continuation);
        this.owner = startupObserver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScreenStartLambda lambda = new ScreenStartLambda(this.owner, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override // U9.Function2
    public final Object invoke(Object obj, Object obj2) {
        ScreenStartLambda lambda = (ScreenStartLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body returns only Unit and never the suspension marker, so invoke can discard its
        // result and return Unit directly.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        u0_2.S(obj);
        E_2.A(coroutineScope, null, null, new SuspendingCallLambda(this.owner, null), 3);
        E_2.A(coroutineScope, null, null, new SuspendHandleJob(this.owner, null), 3);
        E_2.A(coroutineScope, null, null, new FlowCollectJob2(this.owner, null), 3);
        E_2.A(coroutineScope, null, null, new CombineFlowsJob(this.owner, null), 3);
        this.owner.serviceManagerViewModel.b(NavigationManager.instance);
        return Unit.INSTANCE;
    }
}
