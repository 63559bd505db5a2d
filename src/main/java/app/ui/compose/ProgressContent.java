package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Composable body that shows FAQ content for variant 0 and a loading section for every other
 * variant.
 */
public final class ProgressContent implements Function2 {
    public final int variant;
    public final LoadingViewState state;

    public ProgressContent(LoadingViewState loadingViewState, int i) {
        this.variant = i;
        this.state = loadingViewState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        boolean shouldRun = (changed & 3) != 2;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
            switch (this.variant) {
                case 0:
                    if (this.state.showFAQ) {
                        // Each branch is opened as a separately keyed group so switching between
                        // FAQ and empty state does not mix their remembered slots.
                        composerImpl.startReplaceGroup(813914738);
                        FaqComposablesKt.FaqItem(null, this.state.faq, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(813988394);
                        FaqComposablesKt.EmptyState(composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    }
                    break;
                default:
                    CommonComposables.LoadingSection(this.state.loadingInfo, composerImpl, 0);
                    break;
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
