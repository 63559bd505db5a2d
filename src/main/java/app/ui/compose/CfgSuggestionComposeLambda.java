/*
 * Wraps one call to CfgSuggestionKtKt.cfgFidelitySlider as a Function2, so it can be run later
 * with a Composer and an Integer. The four captured fields are forwarded unchanged, in constructor
 * order.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import com.telvorix.alledor.domain.model.CFGSuggestion;
import com.telvorix.alledor.domain.model.CfgRange;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CfgSuggestionComposeLambda implements Function2 {
    public final CFGSuggestion suggestion;
    public final float value;
    public final CfgRange range;
    public final Function1 onSelect;

    public CfgSuggestionComposeLambda(CFGSuggestion cFGSuggestion, float f, CfgRange cfgRange, Function1 function1, int i) {
        this.suggestion = cFGSuggestion;
        this.value = f;
        this.range = cfgRange;
        this.onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument's value is not read; a fixed 1 goes through i0.y_2.E on every call.
        int type = i0.y_2.E(1);
        CfgSuggestionKtKt.cfgFidelitySlider(this.suggestion, this.value, this.range, this.onSelect, p0, type);
        return Unit.INSTANCE;
    }
}
