/*
 * Forwards its stored modifier, onClick callback, style and content lambda unchanged to
 * PromptScreensKt.OutlinedActionButton, together with the composer it is called with. Its integer
 * argument is ignored. changedFlags is passed with bit 0 set after going through i0.y_2.E.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaintToolContent implements Function2 {
    public final u0.s_2 modifier;
    public final Function0 onClick;
    public final d0.v_2 style;
    public final q0.c_2 content;
    public final int changedFlags;

    public PaintToolContent(u0.s_2 modifier, Function0 function0, d0.v_2 style, q0.c_2 composableLambda, int i) {
        this.modifier = modifier;
        this.onClick = function0;
        this.style = style;
        this.content = composableLambda;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        ((Integer) obj2).intValue();
        PromptScreensKt.OutlinedActionButton(this.modifier, this.onClick, this.style, this.content, composer, i0.y_2.E(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
