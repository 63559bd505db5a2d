/*
 * Four-argument suspend lambda that packs its inputs into a TupleData in call order and returns it
 * at once without suspending.
 */
package app.core;

import app.util.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class TupleSuspendLambda extends SuspendLambda implements Function5 {
    public Object first;
    public Object fourth;
    public Object second;
    public Object third;

    /**
     * Arity 5 counts the four values plus the continuation; there is no completion yet.
     */
    public TupleSuspendLambda() {
        super(5, null);
    }

    public TupleSuspendLambda(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object object2 = this.first;
        Object object3 = this.second;
        Object object4 = this.third;
        Object object5 = this.fourth;
        // A failure result is rethrown before the tuple is built.
        ResultChecks.throwOnFailure(object);
        return new TupleData(object2, object3, object4, object5);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4, Object object5) {
        Continuation continuation = (Continuation)object5;
        // Each call fills a fresh instance, so concurrent calls on one shared lambda never
        // overwrite each other's fields.
        TupleSuspendLambda tupleSuspendLambda = new TupleSuspendLambda(5, continuation);
        tupleSuspendLambda.first = object;
        tupleSuspendLambda.second = object2;
        tupleSuspendLambda.third = object3;
        tupleSuspendLambda.fourth = object4;
        return tupleSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }
}
