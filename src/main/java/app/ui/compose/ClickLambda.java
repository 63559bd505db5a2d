/*
 * Click handler that reports one of two actions to onResult, depending on a flag fixed at
 * construction.
 */
package app.ui.compose;

import D9.Unit;
import U9.Function0;
import U9.Function1;
import app.viewmodel.ResetStyleAction;
import app.viewmodel.SelectTemplate;

public final class ClickLambda implements Function0 {
    public final boolean enabled;
    public final Function1 onResult;
    public final StyleTemplateHolder data;

    public ClickLambda(boolean z, Function1 function1, StyleTemplateHolder styleTemplateHolder) {
        this.enabled = z;
        this.onResult = function1;
        this.data = styleTemplateHolder;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        Function1 onResult = this.onResult;
        // When enabled is false, the stored template is wrapped in SelectTemplate. When it is
        // true, the shared ResetStyleAction instance is sent instead and the template is ignored.
        if (!enabled) {
            onResult.invoke(new SelectTemplate(this.data.styleTemplate));
        } else {
            onResult.invoke(ResetStyleAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
