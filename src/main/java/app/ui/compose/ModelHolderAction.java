/*
 * No-argument callback that passes its stored ModelHolder to the stored Function1; both kind
 * branches make the same call.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.ModelHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModelHolderAction implements Function0 {
    public final int kind;
    public final ModelHolder holder;
    public final Function1 onAction;

    /**
     * The holder is captured at construction, so every call passes that same reference.
     */
    public ModelHolderAction(Function1 callback, ModelHolder modelHolder, int kind) {
        this.kind = kind;
        this.onAction = callback;
        this.holder = modelHolder;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                onAction.invoke(holder);
                break;
            default:
                onAction.invoke(holder);
                break;
        }
        return Unit.INSTANCE;
    }
}
