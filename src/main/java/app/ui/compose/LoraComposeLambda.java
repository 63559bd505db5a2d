/*
 * Holds the eight arguments of DatePickerParts.LoraItem and calls it when invoked as a Function2
 * with a Composer. The fields are forwarded in the order the constructor takes them, and the
 * Integer argument's value is not read.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import com.telvorix.alledor.domain.model.Lora;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoraComposeLambda implements Function2 {
    public final Lora lora;
    public final boolean selected;
    public final boolean enabled;
    public final float weight;
    public final String title;
    public final Function1 onSelect;
    public final Function2 content;
    public final Function0 onDismiss;

    public LoraComposeLambda(Lora lora, boolean z, boolean z2, float f, String str, Function1 function1, Function2 function2, Function0 function0, int i) {
        this.lora = lora;
        this.selected = z;
        this.enabled = z2;
        this.weight = f;
        this.title = str;
        this.onSelect = function1;
        this.content = function2;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).getClass();
        // A fixed 1 goes through i0.y_2.E whatever the incoming Integer is, so every call sends
        // the same number.
        int type = i0.y_2.E(1);
        DatePickerParts.LoraItem(this.lora, this.selected, this.enabled, this.weight, this.title, this.onSelect, this.content, this.onDismiss, p0, type);
        return Unit.INSTANCE;
    }
}
