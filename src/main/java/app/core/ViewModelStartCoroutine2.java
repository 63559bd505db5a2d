/*
 * Coroutine body for a PredictionScreenObserver that, given a CoroutineScope, hands five work
 * objects to qb.E_2.A. create stores the scope in result, and invokeSuspend reads it back. The
 * order is ClearAction, FlowCollectorLauncher, WorkerStarter, StateCollectOnCreate, then
 * StateRunCollector. Only StateCollectOnCreate also receives the androidx.lifecycle.B_2 value.
 * Everything happens in one step, with no suspension.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelStartCoroutine2 extends SuspendLambda implements Function2 {
    /**
     * Holds the CoroutineScope given to create, despite the field's name.
     */
    public Object result;
    public final PredictionScreenObserver this$0;
    public final androidx.lifecycle.B_2 viewModel;

    public ViewModelStartCoroutine2(Continuation continuation, PredictionScreenObserver observer, androidx.lifecycle.B_2 lifecycleOwner) {
        super(2, continuation);
        this.this$0 = observer;
        this.viewModel = lifecycleOwner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewModelStartCoroutine2 viewModelStartCoroutine2 = (ViewModelStartCoroutine2) create((CoroutineScope) obj, (Continuation) obj2);
        viewModelStartCoroutine2.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewModelStartCoroutine2 viewModelStartCoroutine2 = new ViewModelStartCoroutine2(continuation, this.this$0, this.viewModel);
        // Saved here because invokeSuspend gets only the resume value and reads the scope from
        // this field.
        viewModelStartCoroutine2.result = obj;
        return viewModelStartCoroutine2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Read and cast before throwOnFailure, so this cast runs first.
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PredictionScreenObserver viewModel = this.this$0;
        // The first three objects are built from the observer only and passed in this fixed order.
        qb.E_2.A(coroutineScope, null, null, new ClearAction(viewModel, null), 3);
        qb.E_2.A(coroutineScope, null, null, new FlowCollectorLauncher(viewModel, null), 3);
        qb.E_2.A(coroutineScope, null, null, new WorkerStarter(viewModel, null), 3);
        androidx.lifecycle.B_2 lifecycleOwner = this.viewModel;
        // Takes null first, then the observer, then the androidx.lifecycle.B_2 value, unlike the
        // others, which take the observer first.
        qb.E_2.A(coroutineScope, null, null, new StateCollectOnCreate(null, viewModel, lifecycleOwner), 3);
        qb.E_2.A(coroutineScope, null, null, new StateRunCollector(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
