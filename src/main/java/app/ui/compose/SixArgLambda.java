package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that forwards six content slots to OnboardingLayoutB along with the caller's
 * changed bits.
 */
public final class SixArgLambda implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda firstContent;
    public final androidx.compose.runtime.internal.ComposableLambda secondContent;
    public final androidx.compose.runtime.internal.ComposableLambda thirdContent;
    public final androidx.compose.runtime.internal.ComposableLambda fourthContent;
    public final androidx.compose.runtime.internal.ComposableLambda fifthContent;
    public final androidx.compose.runtime.internal.ComposableLambda sixthContent;
    public final int changedFlags;

    public SixArgLambda(androidx.compose.runtime.internal.ComposableLambda firstContent, androidx.compose.runtime.internal.ComposableLambda secondContent, androidx.compose.runtime.internal.ComposableLambda thirdContent, androidx.compose.runtime.internal.ComposableLambda fourthContent,
            androidx.compose.runtime.internal.ComposableLambda fifthContent, androidx.compose.runtime.internal.ComposableLambda sixthContent, int changedFlags) {
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.fourthContent = fourthContent;
        this.fifthContent = fifthContent;
        this.sixthContent = sixthContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is forced so the restart recomposes.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PromptScreensKt.OnboardingLayoutB(firstContent, secondContent, thirdContent, fourthContent, fifthContent,
                sixthContent, composer, changed);
        return Unit.INSTANCE;
    }
}
