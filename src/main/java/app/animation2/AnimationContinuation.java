package app.animation2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.dispatch2.ShapeSpec;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import support.CommonFunctions;

import kotlinx.coroutines.CoroutineScope;

/**
 * Swaps in a new offset resolver, redraws at the last position and bumps the counter.
 */
public final class AnimationContinuation extends SuspendLambda implements Function2 {
    public final AnimationState owner;
    public final int startValue;
    public final int endValue;
    public final ShapeSpec spec;
    public final MutableState from;
    public final MutableState to;

    public AnimationContinuation(AnimationState animationState, int startValue, int endValue, ShapeSpec externalState, MutableState mutableState, MutableState mutableState2, Continuation continuation2) {
        super(2, continuation2);
        this.owner = animationState;
        this.startValue = startValue;
        this.endValue = endValue;
        this.spec = externalState;
        this.from = mutableState;
        this.to = mutableState2;
    }

    @Override // coroutines.SuspendingLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        MutableState from = this.from;
        MutableState to = this.to;
        return new AnimationContinuation(this.owner, this.startValue, this.endValue, this.spec, from, to, continuation2);
    }

    @Override // functions.Func2
    public final Object invoke(Object obj, Object obj2) {
        // Runs right away, and its result is dropped; the caller always gets Unit.
        AnimationContinuation continuation = (AnimationContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutines.SuspendingLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        OffsetResolver resolver = new OffsetResolver(this.startValue, this.endValue, this.spec, this.from, this.to, 1);
        AnimationState animationState = this.owner;
        long position = CommonFunctions.normalize(animationState.lastPosition);
        // The animation is set before updateFrame, so the redraw uses the new resolver.
        animationState.animation = resolver;
        animationState.updateFrame(position, false);
        MutableIntState counter = animationState.counter;
        // Incremented after the redraw so observers see the state already updated.
        counter.setIntValue(counter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
