/*
 * Calls PromptScreensKt.SparkleLayer with its stored modifier, SparkleData, color, width, height
 * and the composer, ignoring its integer argument. The flags passed are always i0.y_2.E(393). The
 * constructor's last int parameter is not kept.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShapeContent implements Function2 {
    public final w.K_2 modifier;
    public final SparkleData state;
    public final N.c_2 color;
    public final float width;
    public final float height;

    public ShapeContent(w.K_2 modifier, SparkleData sparkleData, N.c_2 color, float f2, float f4, int i) {
        this.modifier = modifier;
        this.state = sparkleData;
        this.color = color;
        this.width = f2;
        this.height = f4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        ((Integer) obj2).intValue();
        PromptScreensKt.SparkleLayer(this.modifier, this.state, this.color, this.width, this.height, composer, i0.y_2.E(393));
        return Unit.INSTANCE;
    }
}
