/*
 * Resume frame for FlowValueCollector.emit. It records the resumed value, flags label's sign bit
 * so the re-entered emit treats the frame as resuming, and calls emit with null and itself.
 */
package app.core;

import J9.Continuation;
import L9.ContinuationImpl;
import app.flow.FlowValueCollector;

public final class SettingsEmitContinuation extends ContinuationImpl {
    public final FlowValueCollector collector;
    public int label;
    public Object result;

    public SettingsEmitContinuation(FlowValueCollector flowValueCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowValueCollector;
    }

    @Override // L9.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
