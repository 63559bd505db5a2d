/*
 * Turns a tb.f0_2 source into a Flow by collecting it through a wrapper around the downstream
 * collector, and the variant chooses the wrapper. Variants 0, 1, 2 and 4 use ResultCollector with
 * modes 4, 5, 6 and 8, and variant 3 uses FlowMapper with mode 1. All other variants use
 * ResultCollector with mode 12. Apart from the wrapper, every case makes the same call.
 */
package app.core;

import app.results.ResultCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StageFlow implements Flow {
    /**
     * Values above 4, and negative values, all fall to the default branch and its mode 12.
     */
    public final int variant;
    public final tb.f0_2 source;

    public StageFlow(tb.f0_2 source, int i) {
        this.variant = i;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        switch (this.variant) {
            case 0:
                Object collect = this.source.collect(new ResultCollector(flowCollector, 4), continuation2);
                // COROUTINE_SUSPENDED propagates to the caller so collection can resume later; any
                // other result from the source is turned into Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.source.collect(new ResultCollector(flowCollector, 5), continuation2);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.source.collect(new ResultCollector(flowCollector, 6), continuation2);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                // Only variant 3 uses FlowMapper instead of ResultCollector.
                Object collect4 = this.source.collect(new FlowMapper(flowCollector, 1), continuation2);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                Object collect5 = this.source.collect(new ResultCollector(flowCollector, 8), continuation2);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            default:
                Object collect6 = this.source.collect(new ResultCollector(flowCollector, 12), continuation2);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
        }
    }
}
