/*
 * One-argument suspend lambda: each time it runs, it passes Unit to M on its captured channel,
 * viewed as qb.t0_2, and then completes with Unit. invoke builds a fresh instance through create,
 * which keeps the same channel, and runs it at once.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ResumeLambda extends SuspendLambda implements Function1 {

    public final qb.u_2 channel;

    public ResumeLambda(qb.u_2 channel, Continuation value) {
        super(1, value);
        this.channel = channel;
    }

    @Override
    public final Continuation create(Continuation value) {
        return new ResumeLambda(channel, value);
    }

    @Override
    public final Object invoke(Object value) {
        return ((ResumeLambda) create((Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, so M is not called.
        ResultKt.throwOnFailure(result);
        qb.t0_2 job = channel;
        job.M(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
