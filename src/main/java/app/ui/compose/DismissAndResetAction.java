/*
 * Builds a no-argument action that passes a stored position, boxed as an Integer, to a callback
 * and then sets a boolean state to false.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAndResetAction implements Function0 {
    public final Function1 callback;
    public final int position;
    public final androidx.compose.runtime.MutableState visibleState;

    public DismissAndResetAction(Function1 function1, androidx.compose.runtime.MutableState mutableState, int i) {
        this.callback = function1;
        this.position = i;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        Integer num = this.position;
        this.callback.invoke(num);
        this.visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
