/*
 * Pairs a Prediction with a UserStatus as a three-argument suspend callback. invoke creates a
 * fresh instance that carries the two values and the same variant, then runs that instance's body
 * directly. The body has no suspension point and returns Pair(prediction, status) at once. Both
 * variants do the same thing, so the variant only tells instances apart.
 */
package app.core;

import app.viewmodel.UserStatus;
import com.telvorix.alledor.domain.model.Prediction;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class PredictionMapper extends SuspendLambda implements Function3 {
    public final int variant;
    public Prediction prediction;
    public UserStatus state;

    /**
     * The first argument goes to SuspendLambda as the arity; invoke always passes 3 to match its
     * three arguments.
     */
    public PredictionMapper(int i, Continuation continuation2, int i2) {
        super(i, continuation2);
        this.variant = i2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Prediction prediction = (Prediction) obj;
        UserStatus userStatus = (UserStatus) obj2;
        Continuation continuation2 = (Continuation) obj3;
        switch (i) {
            case 0: {
                // Each call gets a new instance, so invoking the same mapper again never
                // overwrites values held by an earlier call.
                PredictionMapper mapper = new PredictionMapper(3, continuation2, 0);
                mapper.prediction = prediction;
                mapper.state = userStatus;
                return mapper.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                PredictionMapper mapper2 = new PredictionMapper(3, continuation2, 1);
                mapper2.prediction = prediction;
                mapper2.state = userStatus;
                return mapper2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        switch (this.variant) {
            case 0:
                Object obj3 = this.prediction;
                Object obj4 = this.state;
                obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // obj is the resume value, and invoke always passes Unit.
                s7.u0_2.S(obj);
                // For example, a Prediction p and status s give Pair(p, s); a null input is placed
                // in the pair as null.
                return new Pair(obj3, obj4);
            default:
                Object obj5 = this.prediction;
                Object obj6 = this.state;
                obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                s7.u0_2.S(obj);
                return new Pair(obj5, obj6);
        }
    }
}
