/*
 * Resumption frame for ProfileActionCollector.updateAvatar. On resume it keeps the result, sets
 * the stateFlags sign bit and calls updateAvatar again with null and this frame.
 */
package app.core;

import app.viewmodel.AvatarUpdate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PendingItemContinuation extends ContinuationImpl {

    /**
     * Not set here; an AvatarUpdate stored by updateAvatar stays on this frame across calls.
     */
    public AvatarUpdate pending;
    public Object result;
    public int stateFlags;
    public final ProfileActionCollector owner;

    public PendingItemContinuation(ProfileActionCollector profileActionCollector, Continuation continuation) {
        super(continuation);
        this.owner = profileActionCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.updateAvatar(null, this);
    }
}
