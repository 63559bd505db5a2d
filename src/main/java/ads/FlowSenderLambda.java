/*
 * One-argument suspend lambda that, on each run, calls M on its qb.u_2 sender with Unit. It then
 * completes with Unit without suspending.
 */
package ads;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class FlowSenderLambda extends SuspendLambda implements Function1 {
    public final qb.u_2 sender;

    public FlowSenderLambda(qb.u_2 sender, Continuation completion) {
        super(1, completion);
        this.sender = sender;
    }

    @Override
    public final Continuation create(Continuation completion) {
        // create copies only the sender, so each run gets a fresh instance bound to the new
        // completion.
        return new FlowSenderLambda(this.sender, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        // invoke builds that fresh instance and runs it at once, with Unit as the resume value.
        return ((FlowSenderLambda) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S($result);
        this.sender.M(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
