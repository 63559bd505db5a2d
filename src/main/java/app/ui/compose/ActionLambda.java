package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 resumes a continuation with ActionPerformed; any other variant calls a() on the same
 * owner.
 */
public final class ActionLambda implements Function0 {
    public final int variant;
    public final androidx.compose.material3.SnackbarData actionOwner;

    public ActionLambda(androidx.compose.material3.SnackbarData actionOwner, int i) {
        this.variant = i;
        this.actionOwner = actionOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                kotlinx.coroutines.CancellableContinuation cancellableContinuation = ((androidx.compose.material3.SnackbarHostState.SnackbarDataImpl) this.actionOwner).continuation;
                // Resuming is guarded so a continuation that has already finished or been
                // cancelled is never resumed twice.
                if (cancellableContinuation.isActive()) {
                    cancellableContinuation.resumeWith(androidx.compose.material3.SnackbarResult.ActionPerformed);
                }
                return Unit.INSTANCE;
            default:
                ((androidx.compose.material3.SnackbarData) this.actionOwner).dismiss();
                return Unit.INSTANCE;
        }
    }
}
