/*
 * Turns a tb.f0_2 source into a Flow by collecting the source through a StateFlowCollector. That
 * collector carries the downstream collector, the observer and a mode of 0 or 1. Variant 0 gives
 * mode 0, and any other variant gives mode 1.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredFlow implements Flow {
    /**
     * Values other than 0, negative ones included, all take the default branch.
     */
    public final int variant;
    public final tb.f0_2 source;
    public final PredictionScreenObserver observer;

    public FilteredFlow(tb.f0_2 source, PredictionScreenObserver predictionScreenObserver, int i) {
        this.variant = i;
        this.source = source;
        this.observer = predictionScreenObserver;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        switch (this.variant) {
            case 0:
                Object collect = this.source.collect(new StateFlowCollector(flowCollector, this.observer, 0), continuation2);
                // COROUTINE_SUSPENDED is passed back so the caller suspends; any other completion
                // value is replaced with Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                Object collect2 = this.source.collect(new StateFlowCollector(flowCollector, this.observer, 1), continuation2);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
