/*
 * Shared collector that accepts ControlnetResult values and returns Unit at once. A value of any
 * other type fails the cast with a ClassCastException.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.telvorix.alledor.domain.model.ControlnetResult;
import kotlinx.coroutines.flow.FlowCollector;

public final class ControlnetResultSink implements FlowCollector {
    /**
     * One instance serves every caller, since the class keeps no state.
     */
    public static final ControlnetResultSink instance = new ControlnetResultSink();

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        ControlnetResult controlnetResult = (ControlnetResult) obj;
        return Unit.INSTANCE;
    }
}
