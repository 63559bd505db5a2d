/*
 * Holds the suspended state of DiagnosticsObserver.updateDnsStatus: the resumed value in result
 * and the step in label. On resume it stores the value, sets label's sign bit and calls
 * updateDnsStatus again with itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DiagnosticsContinuation extends ContinuationImpl {
    public final DiagnosticsObserver owner;
    public Object result;
    public int label;

    public DiagnosticsContinuation(DiagnosticsObserver diagnosticsObserver, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = diagnosticsObserver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DiagnosticsObserver.updateDnsStatus(this.owner, this);
    }
}
