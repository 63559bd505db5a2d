/*
 * Wraps a call to UpscaleComposables.showStrengthSlider as a Function2, forwarding the two stored
 * floats and the Function1 content.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaddedComposeLambda implements Function2 {
    public final float width;
    public final float height;
    public final Function1 content;

    public PaddedComposeLambda(float f, float f2, Function1 function1, int i) {
        this.width = f;
        this.height = f2;
        this.content = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).getClass();
        // Uses the Compose runtime's updateChangedFlags on a fixed 1 and does not read the
        // incoming Integer's value.
        int type = RecomposeScopeImplKt.updateChangedFlags(1);
        UpscaleComposables.showStrengthSlider(this.width, this.height, this.content, p0, type);
        return Unit.INSTANCE;
    }
}
