/*
 * Suspend lambda that shows a short "Failed to download image" toast, using the context of the
 * PredictionStateHolder it was built with. create makes a fresh instance carrying the same holder.
 * invoke builds one and runs its body at once, and the body finishes without suspending.
 */
package app.core;

import android.widget.Toast;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadFailureToastLambda extends SuspendLambda implements Function2 {

    public final PredictionStateHolder owner;

    public DownloadFailureToastLambda(PredictionStateHolder predictionStateHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = predictionStateHolder;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new DownloadFailureToastLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast only to check its type; create does not keep it.
        return ((DownloadFailureToastLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S(result);
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.owner.context, "Failed to download image", 0).show();
        return Unit.INSTANCE;
    }
}
