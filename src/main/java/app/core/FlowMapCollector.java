/*
 * Flow that wraps an upstream Flow and picks one of two collector wrappers from a fixed kind
 * number. Collecting builds a wrapper around the downstream collector and the
 * FollowersScreenObserver, then collects upstream into that wrapper. If upstream suspends, the
 * COROUTINE_SUSPENDED marker is passed back unchanged; otherwise Unit is returned once upstream
 * finishes.
 */
package app.core;

import app.collect.CollectorDispatch;
import app.collect.MultiCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapCollector implements Flow {
    public final Flow upstream;
    public final FollowersScreenObserver viewModel;
    /**
     * Set once at construction and used to choose the wrapper: 0 selects MultiCollector and any
     * other value selects CollectorDispatch.
     */
    public final int kind;

    public FlowMapCollector(Flow upstream, FollowersScreenObserver viewModel, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Any nonzero kind takes this branch, so kind 1 and kind -7 both wrap with
        // CollectorDispatch and its own selector 8.
        if (this.kind != 0) {
            CollectorDispatch actionFlowCollector = new CollectorDispatch(8, collector, this.viewModel);
            Object result = this.upstream.collect(actionFlowCollector, continuation);

            // Returns the suspension marker so the caller suspends too; any other upstream result
            // is replaced by Unit.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        } else {
            // The kind 0 path wraps with MultiCollector using selector 5 and the same downstream
            // collector and observer.
            MultiCollector actionFlowCollector = new MultiCollector(5, collector, this.viewModel);
            Object result = this.upstream.collect(actionFlowCollector, continuation);

            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
}
