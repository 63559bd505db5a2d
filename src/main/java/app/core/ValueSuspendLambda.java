/*
 * Suspend lambda of one argument that returns the value field of the StateValue it receives; for
 * example, invoke(state, cont) yields state.value directly.
 */
package app.core;

import app.viewmodel.StateValue;
import app.util.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ValueSuspendLambda extends SuspendLambda implements Function2 {
    public Object value;

    public ValueSuspendLambda(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ValueSuspendLambda valueSuspendLambda = new ValueSuspendLambda(2, continuation);
        // The argument is stored before invokeSuspend runs; create is the only place value is set.
        valueSuspendLambda.value = object;
        return valueSuspendLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A non-StateValue argument fails the cast here, before any body runs.
        return ((ValueSuspendLambda)this.create((StateValue)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        StateValue stateValue = (StateValue)this.value;
        ResultChecks.throwOnFailure(object);
        return stateValue.value;
    }
}
