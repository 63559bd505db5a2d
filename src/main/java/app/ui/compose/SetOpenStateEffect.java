/*
 * Coroutine body that writes an open or closed value into a shared MutableState. It copies the
 * captured boolean into the state as OpenState.Opened or OpenState.Closed, for example true gives
 * Opened. It runs to completion without suspending.
 */
package app.ui.compose;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import runtime.MutableState;

public final class SetOpenStateEffect extends SuspendLambda implements Function2 {
    public final boolean open;
    public final MutableState state;

    /**
     * The state is shared with whoever reads it; this coroutine only writes to it and keeps no
     * other copy.
     */
    public SetOpenStateEffect(MutableState mutableState, boolean open, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
        this.open = open;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetOpenStateEffect(this.state, this.open, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance from the captured state and flag and runs its body
        // directly; Unit is returned whatever the body yields.
        SetOpenStateEffect setOpenStateEffect = (SetOpenStateEffect) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setOpenStateEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A false flag writes Closed rather than leaving the state unchanged, so repeated runs
        // always set it to match open.
        this.state.setValue(this.open ? OpenState.Opened : OpenState.Closed);
        return Unit.INSTANCE;
    }
}
