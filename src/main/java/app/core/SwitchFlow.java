/*
 * Implements several Flows in one class. collect wraps the downstream collector in a collector
 * bound to target and collects the stored flow through it. The variant picks both the wrapper and
 * the type target must have: CollectorDispatch mode 5 with a MainViewModel, TaskScopeCollector
 * with a TaskScope, or MultiCollector with modes 1, 4, 9, 12, 14, 15, 17, 18, 20 or 22 for the
 * other variants. The caller must pair each variant with a matching target. Variants 0, 3, 4 and 7
 * and the default also need a flow of the cast type, or collect fails with ClassCastException.
 */
package app.core;

import ads.AppRemoteDataManager;
import app.collect.CollectorDispatch;
import app.collect.MultiCollector;
import app.measurement.TaskScope;
import app.viewmodel.TaskScopeCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchFlow implements Flow {
    /**
     * Selects the case in collect; 11 and any value outside 0 to 10 reach the default branch.
     */
    public final int variant;
    public final Flow flow;
    /**
     * Typed as Object and cast per variant, e.g. variant 6 expects a ReportViewModel and variant 8
     * a Function1. The cast runs only when collect is called.
     */
    public final Object target;

    /**
     * The constructor does not check that variant and target belong together, so a mismatch shows
     * up only at collection time.
     */
    public SwitchFlow(Flow flow, Object target, int variant) {
        this.variant = variant;
        this.flow = flow;
        this.target = target;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        switch (this.variant) {
            case 0:
                // This is the only case that uses CollectorDispatch, and it needs the flow to be a
                // tb.f0_2.
                Object collect = ((tb.f0_2) this.flow).collect(new CollectorDispatch(5, flowCollector, (MainViewModel) this.target), continuation2);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                // Cases that do not cast the flow call collect through the plain Flow interface
                // and accept any Flow.
                Object collect2 = this.flow.collect(new MultiCollector(1, flowCollector, (PromptViewModel) this.target), continuation2);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.flow.collect(new MultiCollector(4, flowCollector, (CreateViewModel) this.target), continuation2);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                // Variants 0, 3, 4 and 7 cast the flow to tb.f0_2, and the default casts it to
                // tb.z_2.
                Object collect4 = ((tb.f0_2) this.flow).collect(new MultiCollector(9, flowCollector, (OnboardingObserver) this.target), continuation2);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                Object collect5 = ((tb.f0_2) this.flow).collect(new MultiCollector(12, flowCollector, (SubscriptionManager) this.target), continuation2);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                Object collect6 = this.flow.collect(new MultiCollector(14, flowCollector, (EditorState) this.target), continuation2);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 6:
                Object collect7 = this.flow.collect(new MultiCollector(15, flowCollector, (ReportViewModel) this.target), continuation2);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            case 7:
                Object collect8 = ((tb.f0_2) this.flow).collect(new MultiCollector(17, flowCollector, (AppRemoteDataManager) this.target), continuation2);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
            case 8:
                Object collect9 = this.flow.collect(new MultiCollector(18, flowCollector, (Function1) this.target), continuation2);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : Unit.INSTANCE;
            case 9:
                // Variant 9 is the only case that wraps with TaskScopeCollector, which takes no
                // mode number.
                Object collect10 = this.flow.collect(new TaskScopeCollector(flowCollector, (TaskScope) this.target), continuation2);
                return collect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect10 : Unit.INSTANCE;
            case 10:
                Object collect11 = this.flow.collect(new MultiCollector(20, flowCollector, (e0.L_2) this.target), continuation2);
                return collect11 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect11 : Unit.INSTANCE;
            default:
                Object collect12 = ((tb.z_2) this.flow).collect(new MultiCollector(22, flowCollector, (Function2) this.target), continuation2);
                // As in every case, COROUTINE_SUSPENDED is handed back so the caller suspends, and
                // any other outcome becomes Unit.
                return collect12 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect12 : Unit.INSTANCE;
        }
    }
}
