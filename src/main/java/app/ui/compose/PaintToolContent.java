package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restartable wrapper that redraws OutlinedActionButton with the captured modifier, click handler,
 * style and content.
 */
public final class PaintToolContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final d0.v_2 style;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changedFlags;

    public PaintToolContent(Modifier modifier, Function0 function0, d0.v_2 style, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i) {
        this.modifier = modifier;
        this.onClick = function0;
        this.style = style;
        this.content = composableLambda;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured flags get bit 1 forced so the restart always recomposes.
        PromptScreensKt.OutlinedActionButton(this.modifier, this.onClick, this.style, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
