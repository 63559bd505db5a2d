/*
 * Packs three different composable calls behind one two-argument function that is invoked with a
 * Composer and a boxed int. The int is unboxed and otherwise ignored. The variant field is fixed
 * by whichever constructor ran, and it selects the call: 0 draws BadgeComposables.BadgeImage, 1
 * draws DatePickerParts.SelectionDropdown, and 2 draws PredictionScreens.PredictionRatingPanel.
 * The fields first and second are stored as Object and cast back in invoke, so each constructor
 * must store exactly the types its branch casts to.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.Badge;
import com.telvorix.alledor.domain.model.Prediction;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BadgeOrPredictionLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * In variants 0 and 2 this is the mask that gets adjusted and passed on. In variant 1 it is
     * forwarded as the dropdown's third argument, and flags supplies the mask instead.
     */
    public final int changed;
    public final Function1 callback;
    public final int flags;

    /**
     * The argument order differs from the other two constructors: text and items go into first and
     * second, and changed and flags keep their own meanings for the dropdown branch.
     */
    public BadgeOrPredictionLambda(String text, List items, int changed, Function1 callback, int flags) {
        this.variant = 1;
        this.first = text;
        this.second = items;
        this.changed = changed;
        this.callback = callback;
        this.flags = flags;
    }

    public BadgeOrPredictionLambda(Modifier modifier, Function1 callback, Badge badge, int changed, int flags) {
        this.variant = 0;
        this.first = modifier;
        this.callback = callback;
        this.second = badge;
        this.changed = changed;
        this.flags = flags;
    }

    public BadgeOrPredictionLambda(Modifier modifier, Prediction prediction, Function1 callback, int changed, int flags) {
        this.variant = 2;
        this.first = modifier;
        this.second = prediction;
        this.callback = callback;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                Badge badge = (Badge) this.second;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // The mask passed on is built from the captured changed value with bit 0 set, run
                // through updateChangedFlags. It is not taken from the int given to invoke.
                int stableValue = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BadgeComposables.BadgeImage(modifier, this.callback, badge, composer, stableValue, this.flags);
                return Unit.INSTANCE;

            case 1:
                String text = (String) this.first;
                List items = (List) this.second;
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                // Here flags, not changed, is the source of the mask, which matches how the
                // variant 1 constructor stored its arguments.
                int stableValue2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DatePickerParts.SelectionDropdown(text, items, this.changed, this.callback, composer2, stableValue2);
                return Unit.INSTANCE;

            // Variant 2 is the only other value any constructor sets, so this branch serves the
            // prediction rating panel.
            default:
                Modifier modifier2 = (Modifier) this.first;
                Prediction prediction = (Prediction) this.second;
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                int stableValue3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PredictionScreens.PredictionRatingPanel(modifier2, prediction, this.callback, composer3, stableValue3, this.flags);
                return Unit.INSTANCE;
        }
    }
}
