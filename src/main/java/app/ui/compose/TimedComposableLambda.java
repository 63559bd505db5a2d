/*
 * Replays a date composable with a stored long value and its dismiss and select callbacks: kind 0
 * draws the picker dialog content, and any other kind draws the birth date field. The composer is
 * the first invoke argument.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimedComposableLambda implements Function2 {
    public final int kind;
    public final long millis;
    public final Function0 onDismiss;
    public final Function1 onSelect;

    public TimedComposableLambda(long millis, Function0 onDismiss, Function1 onSelect, int changed, int kind) {
        this.kind = kind;
        this.millis = millis;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                i0.m_2 composer = (i0.m_2) p0;
                // Both branches give E the constant 1 rather than a stored value.
                int updated = i0.y_2.E(1);
                DatePickerParts.DatePickerDialogContent(millis, onDismiss, onSelect, composer, updated);
                break;
            }
            default: {
                i0.m_2 composer = (i0.m_2) p0;
                int updated = i0.y_2.E(1);
                DatePickerParts.BirthDateField(millis, onDismiss, onSelect, composer, updated);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
