/*
 * Stores every argument of one input-field section so it can be drawn again: invoke takes the
 * Composer from its first argument and redraws the field with the same enabled state, label,
 * value, hint, size range, length limit, weight, line count and change callback, ignoring the
 * second argument.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EditorFieldLambda implements Function2 {
    public final boolean enabled;
    public final String label;
    public final String value;
    public final String hint;
    public final kotlin.ranges.ClosedFloatRange sizeSpec;
    public final int maxLength;
    public final float weight;
    public final int lines;
    public final Function1 onChange;
    public final int flags;

    public EditorFieldLambda(boolean enabled, String label, String value, String hint, kotlin.ranges.ClosedFloatRange sizeSpec, int maxLength, float weight, int lines, Function1 onChange, int flags) {
        this.enabled = enabled;
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.sizeSpec = sizeSpec;
        this.maxLength = maxLength;
        this.weight = weight;
        this.lines = lines;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Bit 0 is set on the stored flags before updateChangedFlags converts them, and the result
        // is passed last as the changed argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PredictionScreens2.InputFieldSection(enabled, label, value, hint, sizeSpec, maxLength, weight, lines, onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
