/*
 * Suspension record for MainScreenObserver.refreshState. It stores the resume value in a field
 * named constructor and the state in label. On resumption it calls the static refreshState with
 * the observer and itself, then returns the suspension marker.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateRefreshContinuation extends ContinuationImpl {
    public Object constructor;
    public final MainScreenObserver collectedValue;
    public int label;

    public StateRefreshContinuation(MainScreenObserver mainScreenObserver, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.collectedValue = mainScreenObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes into the field named constructor, which is where this record keeps
        // it.
        this.constructor = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        MainScreenObserver.refreshState(this.collectedValue, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
