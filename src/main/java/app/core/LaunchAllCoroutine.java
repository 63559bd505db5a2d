/*
 * Hands four jobs for an AppLifecycleObserver to qb.E_2.A, all with the same scope, in this order:
 * PredictionStartJob, PredictionAwaitJob, EmbeddingQueueJob and NetworkChangeJob. invoke builds a
 * fresh copy through create, which stores the scope argument, and then runs that copy's body once.
 * The body has no suspension point, so it finishes in one pass and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LaunchAllCoroutine extends SuspendLambda implements Function2 {
    public final AppLifecycleObserver owner;
    /**
     * Set only by create from invoke's first argument; invokeSuspend reads it back as a qb.C_2.
     */
    public Object scope;

    public LaunchAllCoroutine(AppLifecycleObserver appLifecycleObserver, Continuation continuation2) {
        super(2, continuation2);
        this.owner = appLifecycleObserver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        LaunchAllCoroutine launchAllCoroutine = new LaunchAllCoroutine(this.owner, continuation2);
        launchAllCoroutine.scope = obj;
        return launchAllCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a qb.C_2 fails here with ClassCastException before any job
        // is built.
        LaunchAllCoroutine launchAllCoroutine = (LaunchAllCoroutine) create((qb.C_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped and Unit returned; this matches the body because it never
        // returns COROUTINE_SUSPENDED.
        launchAllCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        qb.C_2 coroutineScope = (qb.C_2) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S(obj);
        AppLifecycleObserver appLifecycleObserver = this.owner;
        // Every job gets this owner and a null continuation, and each call passes the same two
        // nulls and 3.
        qb.E_2.A(coroutineScope, null, null, new PredictionStartJob(appLifecycleObserver, null), 3);
        qb.E_2.A(coroutineScope, null, null, new PredictionAwaitJob(appLifecycleObserver, null), 3);
        qb.E_2.A(coroutineScope, null, null, new EmbeddingQueueJob(appLifecycleObserver, null), 3);
        qb.E_2.A(coroutineScope, null, null, new NetworkChangeJob(appLifecycleObserver, null), 3);
        return Unit.INSTANCE;
    }
}
