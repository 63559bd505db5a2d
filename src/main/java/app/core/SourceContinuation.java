/*
 * Resumption frame for ProfileActionCollector.saveProfileIfReady: it saves the resumed result,
 * flags label, and returns whatever re-entering that method yields.
 */
package app.core;

import J9.Continuation;
import L9.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileActionCollector owner;

    public SourceContinuation(ProfileActionCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.saveProfileIfReady(this);
    }
}
