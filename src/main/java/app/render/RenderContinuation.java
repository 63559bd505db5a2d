/*
 * Continuation step for Loader.execute. Resuming stores the incoming result, sets the top bit of
 * flags, and re-enters execute with this object as its continuation, passing null and 0 as the
 * other arguments.
 */
package app.render;

import coroutines.ContinuationStep;

import sync.SyncLock;
import sync.SyncOwner;

public final class RenderContinuation extends ContinuationStep {
    public final Loader this$0;
    public int flags;
    public Object result;

    public RenderContinuation(Loader loader, ContinuationStep continuation) {
        super(continuation);
        this.this$0 = loader;
    }

    /**
     * Public fields that execute can read and write between resumptions of this frame.
     */
    public Paintable painter;
    public SyncLock lock;
    public RequestState state;
    public SyncOwner owner;
    public int index;

    @Override // coroutines.ContinuationStep
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the loader.
        this.flags |= 0x80000000;
        return this.this$0.execute(null, 0, this);
    }
}
