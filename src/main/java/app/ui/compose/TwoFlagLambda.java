package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for OnboardingFooter that keeps two flags, four content slots and the caller's
 * changed bits.
 */
public final class TwoFlagLambda implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final androidx.compose.runtime.internal.ComposableLambda firstContent;
    public final androidx.compose.runtime.internal.ComposableLambda secondContent;
    public final androidx.compose.runtime.internal.ComposableLambda thirdContent;
    public final androidx.compose.runtime.internal.ComposableLambda fourthContent;
    public final int changedFlags;

    public TwoFlagLambda(boolean firstFlag, boolean secondFlag, androidx.compose.runtime.internal.ComposableLambda firstContent, androidx.compose.runtime.internal.ComposableLambda secondContent,
            androidx.compose.runtime.internal.ComposableLambda thirdContent, androidx.compose.runtime.internal.ComposableLambda fourthContent, int changedFlags) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.fourthContent = fourthContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Keeps the original changed bits and sets bit 0 to force the recompose.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PromptScreensKt.OnboardingFooter(firstFlag, secondFlag, firstContent, secondContent, thirdContent,
                fourthContent, composer, changed);
        return Unit.INSTANCE;
    }
}
