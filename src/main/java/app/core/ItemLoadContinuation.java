/*
 * Suspension record for PaywallObserver.fetchPaywalls. The resume value goes into result and the
 * state goes into label. Resuming calls fetchPaywalls again with null and this record, so it
 * continues from these fields.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemLoadContinuation extends ContinuationImpl {
    public Object result;
    public final PaywallObserver this$0;
    public int label;

    public ItemLoadContinuation(PaywallObserver paywallObserver, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = paywallObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Adds the sign bit to the current label; label 2 becomes -2147483646.
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.fetchPaywalls(null, this);
    }
}
