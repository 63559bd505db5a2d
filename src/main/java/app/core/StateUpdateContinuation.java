/*
 * Suspension record for MainScreenObserver.updateState. The resume value goes into the field named
 * constructor and the state goes into label. Resuming calls the static updateState with the
 * observer and itself, then returns COROUTINE_SUSPENDED whatever updateState returned.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateUpdateContinuation extends ContinuationImpl {
    public Object constructor;
    public final MainScreenObserver collectedValue;
    public int label;

    public StateUpdateContinuation(MainScreenObserver mainScreenObserver, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.collectedValue = mainScreenObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kept in the field named constructor so updateState can read the resumed value from this
        // record.
        this.constructor = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        MainScreenObserver.updateState(this.collectedValue, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
