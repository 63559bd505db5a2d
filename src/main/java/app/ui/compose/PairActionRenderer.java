/*
 * Deferred call that renders one of four two-slot layouts from a start and an end composable
 * lambda. The variant picks the layout and decides how the slots are cast: layout 0 needs start to
 * accept three arguments, while layouts 2 and 3 treat both slots as two-argument functions. Every
 * branch ignores the incoming flags value and passes the same fixed flags.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PairActionRenderer implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda start;
    public final androidx.compose.runtime.internal.ComposableLambda end;

    /**
     * The third int argument is ignored; only start, end and variant are kept.
     */
    public PairActionRenderer(androidx.compose.runtime.internal.ComposableLambda start, androidx.compose.runtime.internal.ComposableLambda end, int unused, int variant) {
        this.variant = variant;
        this.start = start;
        this.end = end;
    }

    /**
     * Read only by invoke(); 0, 1 and 2 pick specific layouts and any other value picks
     * ColumnsLayout.
     */
    public final int variant;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // start is cast to Function3 here, so it must accept three arguments for this
                // layout, while end is cast to Function2.
                FeedSections.renderEndAlignedRow((kotlin.jvm.functions.Function3) this.start, (Function2) this.end, composer, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The only branch that passes both lambdas uncast, in their ComposableLambda form.
                ComposableLayouts.ContentLayout(this.start, this.end, composer2, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Both slots are cast to Function2 for this branch and the default branch; the
                // flags passed are the fixed value 55 run through updateChangedFlags, not
                // changedArg.
                FeedScreens.PaddedColumn((Function2) this.start, (Function2) this.end, composer3, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                FeedScreens.ColumnsLayout((Function2) this.start, (Function2) this.end, composer4, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
        }
    }
}
