/*
 * Coroutine body for StartupObserver3 that starts the owner's interruptHandler and completes with
 * Unit in the same call, never suspending.
 */
package app.core;

import D9.Unit;
import J9.Continuation;
import K9.CoroutineSingletons;
import L9.SuspendLambda;
import qb.CoroutineScope;
import s7.u0_2;

public final class StartServiceLambda extends SuspendLambda implements U9.Function2 {
    public final StartupObserver3 owner;

    public StartServiceLambda(StartupObserver3 startupObserver, Continuation continuation) {
        super(2, continuation);
        this.owner = startupObserver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored because the body never uses a scope. Only the owner is
        // carried into the new instance.
        return new StartServiceLambda(this.owner, continuation);
    }

    @Override // U9.Function2
    public final Object invoke(Object obj, Object obj2) {
        StartServiceLambda lambda = (StartServiceLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly on the fresh instance. The body cannot suspend, so Unit is
        // returned without checking its result.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        u0_2.S(obj);
        this.owner.interruptHandler.start();
        return Unit.INSTANCE;
    }
}
