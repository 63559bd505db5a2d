package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * mode 0 lays the controls out as a row; any other mode lays them out as a column. The argument
 * order must match both PhotoEditorUi signatures exactly.
 */
public final class FlagsComposable implements Function2 {
    public final int mode;
    public final androidx.compose.runtime.internal.ComposableLambda leading;
    public final boolean enabledFirst;
    public final androidx.compose.runtime.internal.ComposableLambda trailing;
    public final boolean enabledSecond;
    public final androidx.compose.runtime.internal.ComposableLambda center;
    public final boolean enabledThird;
    public final androidx.compose.runtime.internal.ComposableLambda end;
    public final androidx.compose.runtime.internal.ComposableLambda extra;
    public final int flags;

    /**
     * The argument order is not the field order. i is the change-flag mask and i2 selects the
     * mode, which is easy to swap by mistake.
     */
    public FlagsComposable(androidx.compose.runtime.internal.ComposableLambda composableLambda, boolean z, androidx.compose.runtime.internal.ComposableLambda composableLambda2, boolean z2, androidx.compose.runtime.internal.ComposableLambda composableLambda3, boolean z3, androidx.compose.runtime.internal.ComposableLambda composableLambda4, androidx.compose.runtime.internal.ComposableLambda composableLambda5, int i, int i2) {
        this.mode = i2;
        this.leading = composableLambda;
        this.enabledFirst = z;
        this.trailing = composableLambda2;
        this.enabledSecond = z2;
        this.center = composableLambda3;
        this.enabledThird = z3;
        this.end = composableLambda4;
        this.extra = composableLambda5;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // flags | 1 forces recomposition of this restarted group and keeps the caller's
                // remaining change bits.
                PhotoEditorUi.ControlsRow(this.leading, this.enabledFirst, this.trailing, this.enabledSecond, this.center, this.enabledThird, this.end, this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                PhotoEditorUi.ControlsColumn(this.leading, this.enabledFirst, this.trailing, this.enabledSecond, this.center, this.enabledThird, this.end, this.extra, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
        }
    }
}
