/*
 * Resume frame for RemoteConfigObserver.fetchRemoteConfig: it stores the resume result, sets the
 * sign bit of label with Integer.MIN_VALUE, the same bit as 0x80000000, and re-enters that method
 * with a null argument and itself.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LifecycleContinuation extends ContinuationImpl {
    public LifecycleOwner lifecycleOwner;
    public final RemoteConfigObserver owner;
    public Object result;
    public int label;

    public LifecycleContinuation(RemoteConfigObserver owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RemoteConfigObserver.fetchRemoteConfig(this.owner, null, this);
    }
}
