/*
 * Suspend block that copies two positions from a holder's scroll state into a CounterHolder in one
 * pass, without suspending. invoke calls create, which makes a fresh instance over the same state
 * and counters, then runs invokeSuspend with Unit.
 */
package app.ui.compose;

import app.ui.state.CounterHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateSyncCoroutine extends SuspendLambda implements Function2 {
    public final CounterHolder counters;
    public final H.L_2 state;

    public StateSyncCoroutine(H.L_2 providerHolder, CounterHolder counterHolder, Continuation continuation) {
        super(2, continuation);
        this.state = providerHolder;
        this.counters = counterHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateSyncCoroutine(this.state, this.counters, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a qb.C_2, or the cast throws; it is otherwise unused.
        return ((StateSyncCoroutine) create((qb.C_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s7.u0_2.S(obj);
        H.L_2 providerHolder = this.state;
        A.u_2 mutableSource = providerHolder.h;
        H.A_2 scrollState = providerHolder.d;
        // Only copy the positions while no scroll is in progress
        if (!mutableSource.a()) {
            // Both values come from the same scrollState, b into first and c into second, each
            // read just before its own setValue.
            int first = ((i0.g0_2) scrollState.b).g();
            CounterHolder counters = this.counters;
            counters.first.setValue(first);
            int second = ((i0.g0_2) scrollState.c).g();
            counters.second.setValue(second);
        }
        return Unit.INSTANCE;
    }
}
