/*
 * Coroutine body for a PredictionStateHolder that, given a CoroutineScope, hands two work objects
 * to qb.E_2.A. create stores the scope in collectedValue, and invokeSuspend reads it back.
 * FlowCombiner2 goes first and CombineStatesCollector second, both built from the holder alone.
 * The body finishes in one step and never suspends.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class ViewModelRefreshCoroutine extends SuspendLambda implements Function2 {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend relies on it being set.
     */
    public Object collectedValue;
    public final PredictionStateHolder result;

    public ViewModelRefreshCoroutine(PredictionStateHolder predictionStateHolder, Continuation continuation) {
        super(2, continuation);
        this.result = predictionStateHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewModelRefreshCoroutine viewModelRefreshCoroutine = (ViewModelRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        viewModelRefreshCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation builds a separate instance carrying its own scope.
        ViewModelRefreshCoroutine viewModelRefreshCoroutine = new ViewModelRefreshCoroutine(this.result, continuation);
        viewModelRefreshCoroutine.collectedValue = obj;
        return viewModelRefreshCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Cast happens before throwOnFailure, so a missing or wrong scope fails first.
        CoroutineScope coroutineScope = (CoroutineScope) this.collectedValue;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PredictionStateHolder observer = this.result;
        // Unlike the objects in the other launch bodies, these two are built without a
        // continuation argument.
        qb.E_2.A(coroutineScope, null, null, new FlowCombiner2(observer), 3);
        qb.E_2.A(coroutineScope, null, null, new CombineStatesCollector(observer), 3);
        return Unit.INSTANCE;
    }
}
