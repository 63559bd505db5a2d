package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

/**
 * Composable lambda that shows the elapsed time only while visibleState is true.
 */
public final class ConditionalContent implements Function2 {
    public final long predictionCreated;
    public final boolean enabled;
    public final androidx.compose.runtime.MutableState visibleState;
    public final MutableIntState frameCount;

    public ConditionalContent(long predictionCreated, boolean enabled, androidx.compose.runtime.MutableState visibleState, MutableIntState frameCount) {
        this.predictionCreated = predictionCreated;
        this.enabled = enabled;
        this.visibleState = visibleState;
        this.frameCount = frameCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Integer) obj2).intValue();
        boolean shouldRun = (flags & 3) != 2;
        int changedBit = flags & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(changedBit, shouldRun)) {
            if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                // Each branch opens its own group key and one p(false) closes it, so the two
                // branches must stay balanced.
                composerImpl.startReplaceGroup(-1149357640);
                int intValue = ((Number) this.frameCount.getValue()).intValue();
                PredictionScreens.ElapsedTimeText(this.predictionCreated, intValue, this.enabled, composerImpl, 0);
            } else {
                composerImpl.startReplaceGroup(-1153677769);
            }
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
