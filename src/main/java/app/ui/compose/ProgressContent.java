/*
 * When its run check passes, shows either FAQ content or a loading section from one
 * LoadingViewState. Variant 0 shows FaqComposablesKt.FaqItem with state.faq when showFAQ is set,
 * and FaqComposablesKt.EmptyState otherwise. Any other variant shows
 * CommonComposables.LoadingSection with state.loadingInfo. When the check fails, only Q is called.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {
    public final int variant;
    public final LoadingViewState state;

    public ProgressContent(LoadingViewState loadingViewState, int i) {
        this.variant = i;
        this.state = loadingViewState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        int changed = (Integer) obj2;
        boolean shouldRun = (changed & 3) != 2;
        i0.r_2 composerImpl = (i0.r_2) composer;
        if (composerImpl.N(changed & 1, shouldRun)) {
            switch (this.variant) {
                case 0:
                    if (this.state.showFAQ) {
                        // Each branch opens with X using its own number and closes with p(false).
                        // Keep that pairing and distinct numbers if branches are added.
                        composerImpl.X(813914738);
                        FaqComposablesKt.FaqItem(null, this.state.faq, composerImpl, 0);
                        composerImpl.p(false);
                    } else {
                        composerImpl.X(813988394);
                        FaqComposablesKt.EmptyState(composerImpl, 0);
                        composerImpl.p(false);
                    }
                    break;
                default:
                    CommonComposables.LoadingSection(this.state.loadingInfo, composerImpl, 0);
                    break;
            }
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }
}
