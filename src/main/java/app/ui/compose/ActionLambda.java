/*
 * Zero-argument callback acting on a d0.v3_2 owner: variant 0 resumes the owner's field b with
 * d0.x3_2.ActionPerformed, and any other variant calls the owner's a(). Both paths return Unit.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int variant;
    public final d0.o3_2 actionOwner;

    public ActionLambda(d0.o3_2 actionOwner, int i) {
        this.variant = i;
        this.actionOwner = actionOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // actionOwner is typed as d0.o3_2 but cast to d0.v3_2 in both branches, so any
                // other owner type throws ClassCastException.
                qb.n_2 cancellableContinuation = ((d0.v3_2) this.actionOwner).b;
                if (cancellableContinuation.isActive()) {
                    cancellableContinuation.resumeWith(d0.x3_2.ActionPerformed);
                }
                return Unit.INSTANCE;
            default:
                ((d0.v3_2) this.actionOwner).a();
                return Unit.INSTANCE;
        }
    }
}
