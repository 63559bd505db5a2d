package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restartable wrapper choosing the full or compact estimate card by variant.
 */
public final class PaintContent implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final int index;
    public final long amount;
    public final int changedFlags;

    public PaintContent(Modifier modifier, int i, long j, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.index = i;
        this.amount = j;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 draws the full layout, and any other value draws the compact card.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PredictionScreens.EstimateCardLayout(this.index, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.amount, composer, this.modifier);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PredictionScreens.EstimateCardCompact(this.index, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.amount, composer, this.modifier);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
