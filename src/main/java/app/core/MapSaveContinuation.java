/*
 * Suspend lambda that, when run, hands its map and the saver's eventLogger to
 * remoteConfigViewModel.updatePredictionDefaults and returns Unit without suspending.
 */
package app.core;

import app.util.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

public final class MapSaveContinuation extends SuspendLambda implements Function2 {
    public final RemoteConfigObserver saver;
    public final Map map;

    /**
     * super gets arity 2, matching the scope and continuation taken by invoke.
     */
    public MapSaveContinuation(RemoteConfigObserver saver, Map map, Continuation c) {
        super(2, c);
        this.saver = saver;
        this.map = map;
    }

    /**
     * The scope argument is not kept; the new instance reuses the saver and map captured at
     * construction.
     */
    public final Continuation create(Object obj, Continuation c) {
        return new MapSaveContinuation(saver, map, c);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((MapSaveContinuation) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through ResultChecks.throwOnFailure before the update runs.
        ResultChecks.throwOnFailure(result);
        this.saver.remoteConfigViewModel.updatePredictionDefaults(this.map, this.saver.eventLogger);
        return Unit.INSTANCE;
    }
}
