/*
 * Carries the suspended state of BufferHolder.observeCropImages: each resume stores the incoming
 * result and re-enters that method with this frame.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BufferContinuation extends ContinuationImpl {
    public int label;
    public final BufferHolder owner;
    public Object result;

    public BufferContinuation(BufferHolder bufferHolder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = bufferHolder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        BufferHolder.observeCropImages(this.owner, this);
        // The suspended marker is returned no matter what observeCropImages yields.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
