/*
 * Drives value to zero one frame at a time, using the frame clock of the calling coroutine. Each
 * frame step gets the context's scale factor, or 1 when none is set, and the running flag rejects
 * overlapping calls. Frames repeat while value is at least 0.01 from zero, then a final frame runs
 * if any remainder is left.
 */
package app.lambda

import checks.Preconditions
import motion.MotionConverters
import motion.MotionSpec
import motion.MotionVector
import runtime.FrameClocks
import scale.ScaleFactorElement
import scale.ScaleFactorKeys
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

/**
 * Animates a value to zero, one frame at a time.
 */
class ZeroAnimator(dispatcher: MotionSpec) {
    var value = 0f
    /**
     * Long.MIN_VALUE marks that no frame time has been recorded. The finally block restores it
     * with zero velocity and a cleared running flag, even when the run throws or is cancelled.
     */
    var lastFrameTime = Long.MIN_VALUE
    var lastVelocity = ZERO
    var running = false
    val scope = dispatcher.vectorize(MotionConverters.floatConverter)

    /**
     * Animates [value] to zero, calling [onFrame] after each frame.
     */
    suspend fun animateToZero(onUpdate: LambdaDispatcher, onFrame: FrameCallback) {
        if (running) {
            Preconditions.fail("animateToZero called while previous animation is running")
        }

        val job = coroutineContext.get(ScaleFactorKeys.KEY) as ScaleFactorElement?
        val velocity = job?.scaleFactor() ?: 1.0f

        running = true
        try {
            // With a zero scale factor a single frame is stepped.
            while (abs(value) >= 0.01f) {
                FrameClocks.clockOf(coroutineContext).withFrame(FrameStep(this, velocity, onUpdate))
                onFrame.invoke()

                if (velocity == 0.0f) break
            }

            if (abs(value) != 0f) {
                FrameClocks.clockOf(coroutineContext).withFrame(PairLambda(3, this, onUpdate))
                onFrame.invoke()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            lastVelocity = ZERO
            running = false
        }
    }

    companion object {
        val ZERO = MotionVector(0f)
    }
}
