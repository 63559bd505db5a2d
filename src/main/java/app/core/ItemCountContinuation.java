/*
 * Suspension record for PaywallObserver.filterValidPaywalls. It keeps the resume value and a state
 * label. On resumption it re-enters filterValidPaywalls with a null argument and itself as
 * continuation.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemCountContinuation extends ContinuationImpl {
    public Object result;
    public final PaywallObserver repository;
    public int label;

    public ItemCountContinuation(PaywallObserver paywallObserver, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = paywallObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Sets the sign bit and keeps the state bits, so label 1 becomes -2147483647, before the
        // call is made again.
        this.label = i | Integer.MIN_VALUE;
        return this.repository.filterValidPaywalls(null, this);
    }
}
