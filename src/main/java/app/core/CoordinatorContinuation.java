/*
 * Carries the resume state for ImageManager.observePredictions: on resume it stores the result,
 * sets the top bit of stateBits and re-enters that method with itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoordinatorContinuation extends ContinuationImpl {

    public Object result;

    public int stateBits;

    public final ImageManager owner;

    public CoordinatorContinuation(ImageManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits unchanged.
        this.stateBits |= Integer.MIN_VALUE;
        // Returns whatever observePredictions returns, suspended marker or final value.
        return ImageManager.observePredictions(owner, this);
    }
}
