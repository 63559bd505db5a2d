package app.ui.compose;

import app.ui.state.CounterHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Copies two scroll positions into the counters whenever the coroutine runs.
 */
public final class StateSyncCoroutine extends SuspendLambda implements Function2 {
    public final CounterHolder counters;
    public final androidx.compose.foundation.lazy.grid.LazyGridState state;

    public StateSyncCoroutine(androidx.compose.foundation.lazy.grid.LazyGridState providerHolder, CounterHolder counterHolder, Continuation continuation) {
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
        // Builds a fresh instance per call so each run starts from its own state.
        return ((StateSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value holds a failure before any work is done.
        ResultKt.throwOnFailure(obj);
        androidx.compose.foundation.lazy.grid.LazyGridState providerHolder = this.state;
        androidx.compose.foundation.gestures.ScrollableState mutableSource = providerHolder.scrollableState;
        androidx.compose.foundation.lazy.grid.LazyGridScrollPosition scrollState = providerHolder.scrollPosition;
        // Only copy the positions while no scroll is in progress
        if (!mutableSource.isScrollInProgress()) {
            int first = ((androidx.compose.runtime.MutableIntState) scrollState.index$delegate).getIntValue();
            CounterHolder counters = this.counters;
            // Sets first before reading second; each setValue applies to its own counter.
            counters.first.setValue(first);
            int second = ((androidx.compose.runtime.MutableIntState) scrollState.scrollOffset$delegate).getIntValue();
            counters.second.setValue(second);
        }
        return Unit.INSTANCE;
    }
}
