/*
 * Connects a PromptRepository to a view-model owner as a one-argument suspend callback. The body
 * builds a PromptObserverLambda from the repository and owner and passes it to qb.E_2.A with the
 * value androidx.lifecycle.c0_2.g returns for that owner. It then sets the repository's service
 * state to InputValidationManager. invoke makes a fresh copy through create and runs that body,
 * which has no suspension point, so it returns Unit in one pass.
 */
package app.core;

import androidx.lifecycle.B_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ViewModelLaunchLambda extends SuspendLambda implements Function1 {
    public final B_2 $viewModelOwner;
    public final PromptRepository $viewModelsScreen;

    /**
     * The constructor takes the repository before the owner, and create passes its arguments in
     * that same order.
     */
    public ViewModelLaunchLambda(Continuation continuation2, PromptRepository promptRepository, B_2 viewModelOwner) {
        super(1, continuation2);
        this.$viewModelOwner = viewModelOwner;
        this.$viewModelsScreen = promptRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Continuation<?> continuation2) {
        return new ViewModelLaunchLambda(continuation2, this.$viewModelsScreen, this.$viewModelOwner);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewModelLaunchLambda lambda = (ViewModelLaunchLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S(obj);
        B_2 viewModelOwner = this.$viewModelOwner;
        PromptRepository promptRepository = this.$viewModelsScreen;
        // The owner is used twice: once to derive the first argument through c0_2.g, and once
        // inside the new PromptObserverLambda.
        qb.E_2.A(androidx.lifecycle.c0_2.g(viewModelOwner), null, null, new PromptObserverLambda(null, promptRepository, viewModelOwner), 3);
        // The state update comes after the PromptObserverLambda has been handed to qb.E_2.A.
        promptRepository.serviceManagerViewModel.updateState(InputValidationManager.instance);
        return Unit.INSTANCE;
    }
}
