/*
 * Holds the ten arguments of one DatePickerParts.ImageActionsPanel call plus its flag mask, and
 * repeats that call when invoked with a composer. The composer and changed value arrive untyped
 * through Function2 and are cast here; the arguments are forwarded in constructor order.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanStateLambda implements Function2 {

    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function0 onSubmit;
    public final Function0 onCancel;
    public final Function0 onRefresh;
    public final Function0 onReset;
    public final boolean visible;
    public final boolean loading;
    /**
     * Mask from the original call; invoke ORs in bit 1 before handing it to i0.y_2.E, so the
     * stored value itself is never changed.
     */
    public final int flags;

    public BooleanStateLambda(
            boolean enabled,
            Function0 onClick,
            Function0 onLongClick,
            Function0 onDismiss,
            Function0 onSubmit,
            Function0 onCancel,
            Function0 onRefresh,
            Function0 onReset,
            boolean visible,
            boolean loading,
            int flags
    ) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onRefresh = onRefresh;
        this.onReset = onReset;
        this.visible = visible;
        this.loading = loading;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 1 is set whatever the original call passed. For example, flags 6 becomes 7 and flags
        // 7 stays 7.
        int updatedFlags = i0.y_2.E(this.flags | 1);
        DatePickerParts.ImageActionsPanel(this.enabled, this.onClick, this.onLongClick, this.onDismiss,
                this.onSubmit, this.onCancel, this.onRefresh, this.onReset, this.visible, this.loading,
                composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
