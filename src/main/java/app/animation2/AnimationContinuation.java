/*
 * Suspending block with two parameters that installs a new offset resolver on an AnimationState
 * and redraws once. invoke builds a fresh copy bound to the given continuation through create,
 * then runs invokeSuspend at once. invokeSuspend throws if the incoming result is a failure, then
 * replaces owner.animation with an OffsetResolver built from the captured start and end values,
 * spec and the two observable states. It then replays updateFrame at the normalized last position
 * and bumps the owner's counter.
 */
package app.animation2;

import core.UnitValue;

import coroutinecontext.Continuation2;

import coroutines.SuspendingLambda;

import functions.Func2;

import app.dispatch2.ShapeSpec;

import results.ResultChecks;

import runtime.IntState;
import runtime.ObservableState;

import support.CommonFunctions;

import tasks.TaskScope;

public final class AnimationContinuation extends SuspendingLambda implements Func2 {
    public final AnimationState owner;
    public final int startValue;
    public final int endValue;
    public final ShapeSpec spec;
    public final ObservableState from;
    public final ObservableState to;

    public AnimationContinuation(AnimationState animationState, int startValue, int endValue, ShapeSpec externalState, ObservableState mutableState, ObservableState mutableState2, Continuation2 continuation2) {
        // Arity 2 is passed to the base class, matching the two arguments invoke receives.
        super(2, continuation2);
        this.owner = animationState;
        this.startValue = startValue;
        this.endValue = endValue;
        this.spec = externalState;
        this.from = mutableState;
        this.to = mutableState2;
    }

    @Override // coroutines.SuspendingLambda
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        ObservableState from = this.from;
        ObservableState to = this.to;
        return new AnimationContinuation(this.owner, this.startValue, this.endValue, this.spec, from, to, continuation2);
    }

    @Override // functions.Func2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument, so the cast only checks that the caller passed a
        // TaskScope or null.
        AnimationContinuation continuation = (AnimationContinuation) create((TaskScope) obj, (Continuation2) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned, so the whole body runs
        // before invoke returns.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutines.SuspendingLambda
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        OffsetResolver resolver = new OffsetResolver(this.startValue, this.endValue, this.spec, this.from, this.to, 1);
        AnimationState animationState = this.owner;
        // The last stored position is reused so the new resolver takes effect immediately instead
        // of waiting for the next updateFrame call.
        long position = CommonFunctions.normalize(animationState.lastPosition);
        // Must be assigned before updateFrame, which returns early while animation is null.
        animationState.animation = resolver;
        animationState.updateFrame(position, false);
        IntState counter = animationState.counter;
        // Readers of counter see each re-install as a new value.
        counter.setInt(counter.getInt() + 1);
        return UnitValue.INSTANCE;
    }
}
