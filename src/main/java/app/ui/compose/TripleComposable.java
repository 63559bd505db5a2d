package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Chooses one of three three-slot layouts by kind; any kind of 2 or more shows LoraStats. The
 * constructor's fourth argument is not stored.
 */
public final class TripleComposable implements Function2 {
    public final int kind;
    public final androidx.compose.runtime.internal.ComposableLambda first;
    public final androidx.compose.runtime.internal.ComposableLambda second;
    public final androidx.compose.runtime.internal.ComposableLambda third;

    public TripleComposable(androidx.compose.runtime.internal.ComposableLambda composableLambda, androidx.compose.runtime.internal.ComposableLambda composableLambda2, androidx.compose.runtime.internal.ComposableLambda composableLambda3, int i, int i2) {
        this.kind = i2;
        this.first = composableLambda;
        this.second = composableLambda2;
        this.third = composableLambda3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                // A constant mask of 439 is passed on every restart, regardless of the caller's
                // original flags.
                DatePickerParts.showSectionsColumn(this.first, this.second, this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(439));
                return unit;
            case 1:
                ((Number) obj2).intValue();
                PromptComposablesKt.PromptSectionWithSlots(this.first, this.second, this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(439));
                return unit;
            default:
                ((Number) obj2).intValue();
                LoraPanelKt.LoraStats(this.first, this.second, this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(439));
                return unit;
        }
    }
}
