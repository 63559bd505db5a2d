/*
 * Wraps ComposeScreensKt.ColorPickerDialog as a Function2. It passes the stored modifier, long,
 * both callbacks, the B0.I_2 value and the float in that order.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposeLambda implements Function2 {
    public final Modifier modifier;
    public final long duration;
    public final Function0 onClick;
    public final Function1 content;
    public final B0.I_2 style;
    public final float alpha;

    public ScreenComposeLambda(Modifier modifier, long j, Function0 function0, Function1 function1, B0.I_2 shapeSpec, float f, int i) {
        this.modifier = modifier;
        this.duration = j;
        this.onClick = function0;
        this.content = function1;
        this.style = shapeSpec;
        this.alpha = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer's value is not read. The fixed number 3463 goes through i0.y_2.E on
        // every call, and no field feeds into it.
        int type = i0.y_2.E(3463);
        ComposeScreensKt.ColorPickerDialog(this.modifier, this.duration, this.onClick, this.content, this.style, this.alpha, p0, type);
        return Unit.INSTANCE;
    }
}
