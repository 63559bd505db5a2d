/*
 * Chooses between two effects when invoked. If enabled, it runs onClick; otherwise it sets state
 * to Boolean.TRUE and does not call onClick.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final boolean enabled;
    public final Function0 onClick;
    public final MutableState state;

    public ToggleAction(boolean z, Function0 function0, MutableState mutableState) {
        this.enabled = z;
        this.onClick = function0;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.enabled) {
            this.onClick.invoke();
        } else {
            // With enabled false, repeated invokes keep writing TRUE; nothing here sets the state
            // back to false.
            this.state.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
