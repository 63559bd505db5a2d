/*
 * Composable content function that, when N returns true for the flags, reads the current integer
 * from frameCount and renders PredictionScreens.QueueTimeLabel with the stored delay, auto-play
 * and looping settings. Otherwise it calls Q instead. The frame count is read at each invocation,
 * so the label gets the value current at that moment.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedPreviewContent implements Function2 {
    public final long delayMillis;
    public final boolean autoPlay;
    public final boolean looping;
    public final i0.b1_2 frameCount;

    public AnimatedPreviewContent(long delayMillis, boolean autoPlay, boolean looping, i0.b1_2 frameCount) {
        this.delayMillis = delayMillis;
        this.autoPlay = autoPlay;
        this.looping = looping;
        this.frameCount = frameCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        int flags = ((Integer) obj2).intValue();
        // Only the low two bits decide shouldRun; flags 2 make it false, while 0, 1 and 3 make it
        // true.
        boolean shouldRun = (flags & 3) != 2;
        int changedBit = flags & 1;
        i0.r_2 composerImpl = (i0.r_2) composer;
        if (composerImpl.N(changedBit, shouldRun)) {
            int intValue = ((Number) this.frameCount.getValue()).intValue();
            PredictionScreens.QueueTimeLabel(this.delayMillis, intValue, this.autoPlay, this.looping, composerImpl, 0);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }
}
