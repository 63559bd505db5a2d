/*
 * Suspend predicate on a D9.i_2 value: it reports whether that value's b field, read as a Number,
 * is below 100. create stores the value, and invoke runs a fresh instance at once and returns a
 * boxed Boolean.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CounterLimitLambda extends SuspendLambda implements Function2 {

    public Object pair;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CounterLimitLambda lambda = new CounterLimitLambda(2, completion);
        lambda.pair = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CounterLimitLambda) create((D9.i_2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        D9.i_2 pair = (D9.i_2) this.pair;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The comparison is strict: b = 99 gives true and b = 100 gives false. intValue truncates
        // a non-integer Number, so 99.9 counts as 99.
        return ((Number) pair.b).intValue() < 100;
    }

    public CounterLimitLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
