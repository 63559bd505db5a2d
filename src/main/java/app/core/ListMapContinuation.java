/*
 * Suspend lambda that maps a List to a ListWrapper built from that list and 15, finishing without
 * suspending.
 */
package app.core;

import app.data.ListWrapper;
import app.util.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListMapContinuation extends SuspendLambda implements Function2 {
    public Object list;

    /**
     * Each call gets a new instance holding the list, so invoke does not overwrite the state of an
     * earlier call.
     */
    public final Continuation create(Object obj, Continuation c) {
        ListMapContinuation s = new ListMapContinuation(2, c);
        s.list = obj;
        return s;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((ListMapContinuation) create((List) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        List list = (List) this.list;

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        return new ListWrapper(list, 15);
    }

    /**
     * The arity is passed in by the caller; create always uses 2.
     */
    public ListMapContinuation(int i, Continuation c) {
        super(i, c);
    }
}
