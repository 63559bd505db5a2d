/*
 * Composable callback that redraws OnboardingFooter from two stored booleans and four stored
 * composable contents, in constructor order.
 */
package app.ui.compose;

public final class TwoFlagLambda implements U9.n_2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final q0.c_2 firstContent;
    public final q0.c_2 secondContent;
    public final q0.c_2 thirdContent;
    public final q0.c_2 fourthContent;
    public final int changedFlags;

    public TwoFlagLambda(boolean firstFlag, boolean secondFlag, q0.c_2 firstContent, q0.c_2 secondContent,
            q0.c_2 thirdContent, q0.c_2 fourthContent, int changedFlags) {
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
        i0.m_2 composer = (i0.m_2) composerArg;
        // Bit 0 is set before E, so changedFlags 2 becomes 3; the incoming changed argument is
        // ignored.
        int changed = i0.y_2.E(changedFlags | 1);
        PromptScreensKt.OnboardingFooter(firstFlag, secondFlag, firstContent, secondContent, thirdContent,
                fourthContent, composer, changed);
        return D9.v_2.a;
    }
}
