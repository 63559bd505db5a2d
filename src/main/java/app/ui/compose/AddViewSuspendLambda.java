/*
 * Coroutine body that sends one AddView prediction action, carrying the captured landing-page
 * state's prediction listing, to the captured view model and then finishes without ever
 * suspending. create copies the captured pair into a fresh instance bound to the given
 * continuation. invoke builds that instance and runs invokeSuspend once with Unit.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.logic.PredictionAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddViewSuspendLambda extends SuspendLambda implements Function2 {
    public final PredictionHandler viewModel;
    public final LandingPageState prediction;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddViewSuspendLambda(this.viewModel, this.prediction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddViewSuspendLambda lambda = (AddViewSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure it is rethrown here, so the action is sent only on
        // a successful start.
        ResultKt.throwOnFailure(obj);
        ((BaseViewModels) this.viewModel).onPredictionAction(new PredictionAction.AddView(this.prediction.predictionListing));
        return Unit.INSTANCE;
    }

    public AddViewSuspendLambda(PredictionHandler predictionHandler, LandingPageState landingPageState, Continuation continuation) {
        // Arity 2 matches Function2: the CoroutineScope argument plus the continuation.
        super(2, continuation);
        this.viewModel = predictionHandler;
        this.prediction = landingPageState;
    }
}
