/*
 * Runs a stored no-argument callback once as the body of a suspend lambda inside a coroutine
 * scope. create builds a fresh instance bound to the given continuation, and invoke creates one
 * and calls invokeSuspend on it directly. invokeSuspend first rethrows any failure carried in its
 * input result, then calls the callback.
 */
package app.ui.compose;

import continuations.SuspendLambda;
import functions.Function0;
import functions.Function2;
import coroutines.Continuation2;
import concurrency.CoroutineScope;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import core.Unit;

public final class ClickCoroutine extends SuspendLambda implements Function2 {
    public final Function0 callback;

    public ClickCoroutine(Function0 callback, Continuation2 completion) {
        // The 2 given to SuspendLambda is the arity, which matches invoke taking a scope and a
        // continuation.
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 value2) {
        return new ClickCoroutine(callback, (Continuation2) value2);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        ClickCoroutine coroutineScope = (ClickCoroutine) create((CoroutineScope) value,
                (Continuation2) value2);
        Unit unit = Unit.INSTANCE;
        coroutineScope.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
