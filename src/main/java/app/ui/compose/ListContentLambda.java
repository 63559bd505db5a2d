/*
 * Composable content that forwards its six stored arguments to PredictionScreens.RatingSlider in
 * constructor order, with the stored flags ORed with 1 and passed through i0.y_2.E. The incoming
 * changed Integer is only null-checked, never read.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final Function0 content;
    public final boolean enabled;
    public final int flags;
    public final int index;
    public final Function1 onSelect;
    public final boolean selected;
    public final u0.s_2 modifier;

    public ListContentLambda(u0.s_2 modifier, int i, Function1 function1, Function0 function0, boolean z, boolean z2, int i2) {
        this.index = i;
        this.modifier = modifier;
        this.onSelect = function1;
        this.content = function0;
        this.enabled = z;
        this.selected = z2;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        ((Integer) obj2).getClass();
        // Example: flags 6 becomes 6 | 1 = 7, and flags that are already odd, like 7, stay 7.
        int updateChangedFlags = i0.y_2.E(this.flags | 1);
        PredictionScreens.RatingSlider(this.modifier, this.index, this.onSelect, this.content, this.enabled, this.selected, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
