/*
 * Coroutine body for StartupObserver3 that hands ViewModelStartJob and then ViewModelFollowUpJob,
 * both bound to the owner, to E_2.A within the scope set by create. It then finishes with Unit
 * without suspending.
 */
package app.core;

import D9.Unit;
import J9.Continuation;
import K9.CoroutineSingletons;
import L9.SuspendLambda;
import qb.CoroutineScope;
import qb.E_2;
import s7.u0_2;

public final class ViewModelStartLambda extends SuspendLambda implements U9.Function2 {
    /**
     * Filled by create from its first argument and cast to CoroutineScope in invokeSuspend, so it
     * must be set before the body runs.
     */
    public Object scope;
    public final StartupObserver3 owner;

    public ViewModelStartLambda(StartupObserver3 startupObserver, Continuation continuation) {
        super(2, continuation);
        this.owner = startupObserver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewModelStartLambda lambda = new ViewModelStartLambda(this.owner, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override // U9.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewModelStartLambda lambda = (ViewModelStartLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body returns only Unit, so invoke drops its result.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        u0_2.S(obj);
        E_2.A(coroutineScope, null, null, new ViewModelStartJob(this.owner, null), 3);
        E_2.A(coroutineScope, null, null, new ViewModelFollowUpJob(this.owner, null), 3);
        return Unit.INSTANCE;
    }
}
