/*
 * Composable content function that shows PredictionScreens.ElapsedTimeText for the stored creation
 * time only while visibleState holds true. The frame count is read from frameCount on each run and
 * passed along with the enabled flag.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalContent implements Function2 {
    public final long predictionCreated;
    public final boolean enabled;
    public final i0.b0_2 visibleState;
    public final i0.b1_2 frameCount;

    public ConditionalContent(long predictionCreated, boolean enabled, i0.b0_2 visibleState, i0.b1_2 frameCount) {
        this.predictionCreated = predictionCreated;
        this.enabled = enabled;
        this.visibleState = visibleState;
        this.frameCount = frameCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        int flags = ((Integer) obj2).intValue();
        // Same rule as elsewhere in these content functions: flags whose low two bits equal 2 give
        // false, and any other value gives true.
        boolean shouldRun = (flags & 3) != 2;
        int changedBit = flags & 1;
        i0.r_2 composerImpl = (i0.r_2) composer;
        if (composerImpl.N(changedBit, shouldRun)) {
            // Each outcome calls X with its own constant before the shared p(false) call. The
            // hidden case calls nothing else, so no text is produced.
            if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                composerImpl.X(-1149357640);
                int intValue = ((Number) this.frameCount.getValue()).intValue();
                PredictionScreens.ElapsedTimeText(this.predictionCreated, intValue, this.enabled, composerImpl, 0);
            } else {
                composerImpl.X(-1153677769);
            }
            composerImpl.p(false);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }
}
