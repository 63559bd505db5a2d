/*
 * Composable callback that redraws OnboardingLayoutB with six stored composable contents, passed
 * in the same order the constructor received them.
 */
package app.ui.compose;

public final class SixArgLambda implements U9.n_2 {
    public final q0.c_2 firstContent;
    public final q0.c_2 secondContent;
    public final q0.c_2 thirdContent;
    public final q0.c_2 fourthContent;
    public final q0.c_2 fifthContent;
    public final q0.c_2 sixthContent;
    public final int changedFlags;

    public SixArgLambda(q0.c_2 firstContent, q0.c_2 secondContent, q0.c_2 thirdContent, q0.c_2 fourthContent,
            q0.c_2 fifthContent, q0.c_2 sixthContent, int changedFlags) {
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
        i0.m_2 composer = (i0.m_2) composerArg;
        // Bit 0 is forced on, so changedFlags 48 becomes 49 and 49 stays 49; the incoming changed
        // argument is never read.
        int changed = i0.y_2.E(changedFlags | 1);
        PromptScreensKt.OnboardingLayoutB(firstContent, secondContent, thirdContent, fourthContent, fifthContent,
                sixthContent, composer, changed);
        return D9.v_2.a;
    }
}
