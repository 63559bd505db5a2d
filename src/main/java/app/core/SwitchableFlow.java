/*
 * Flow that forwards collection to its source, putting a TransformCollector between the source and
 * the downstream collector; mode picks the TransformCollector's second argument, 3 for mode 0 and
 * 13 for any other mode.
 */
package app.core;

import app.flow.TransformCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchableFlow implements Flow {
    public final int mode;
    public final Flow source;

    public SwitchableFlow(Flow actionFlow, int i) {
        this.mode = i;
        this.source = actionFlow;
    }

    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                Object collect = this.source.collect(new TransformCollector(flowCollector, 3), continuation);
                // The suspension marker is passed on so the caller waits; once collection finishes
                // without suspending, Unit is returned in place of the source's result.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            default:
                Object collectResult = this.source.collect(new TransformCollector(flowCollector, 13), continuation);
                if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collectResult;
                }
                return Unit.INSTANCE;
        }
    }
}
