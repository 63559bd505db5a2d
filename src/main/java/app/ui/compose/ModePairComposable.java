package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * mode 0 renders QuadrantLayout; any other mode renders ProfileFormContent. Both receive the same
 * four slots in the same order.
 */
public final class ModePairComposable implements Function2 {
    public final int mode;
    public final androidx.compose.runtime.internal.ComposableLambda first;
    public final androidx.compose.runtime.internal.ComposableLambda second;
    public final androidx.compose.runtime.internal.ComposableLambda third;
    public final androidx.compose.runtime.internal.ComposableLambda fourth;
    public final int flags;

    public ModePairComposable(androidx.compose.runtime.internal.ComposableLambda first, androidx.compose.runtime.internal.ComposableLambda second, androidx.compose.runtime.internal.ComposableLambda third, androidx.compose.runtime.internal.ComposableLambda fourth, int flags, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // OR-ing 1 into the stored flags forces the callee to recompose on this restart,
                // while keeping the caller's other change bits.
                DatePickerParts.QuadrantLayout(this.first, this.second, this.third, this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                DatePickerParts.ProfileFormContent(this.first, this.second, this.third, this.fourth, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
        }
    }
}
