package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for AnimatedProgressRing that reuses the caller's changed bits with bit 0 set.
 */
public final class ParamsLambda implements Function2 {
    public final int firstValue;
    public final int secondValue;
    public final int changedFlags;

    public ParamsLambda(int firstValue, int secondValue, int changedFlags) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PredictionScreens.AnimatedProgressRing(firstValue, secondValue, composer, changed);
        return Unit.INSTANCE;
    }
}
