/*
 * Restartable composable lambda that redraws either the prompt size selector (variant 0) or its
 * preview (variant 1) with the captured modifier, callback and size. The variant is fixed by which
 * constructor overload is used, and the two overloads differ only in the order of their
 * onSizeChange and promptSize parameters. The trailing int of each constructor is not stored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.telvorix.alledor.domain.model.PromptSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PromptSizeAction2 implements Function2 {
    public final Modifier modifier;
    public final Function1 onSizeChange;
    public final PromptSize promptSize;
    public final int variant;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Fixed flags go through updateChangedFlags, 7 here and 49 for the preview, rather
                // than the value the composer passes in, so each redraw uses the same flags.
                PromptSizeSelectorKt.SizeSelector(RecomposeScopeImplKt.updateChangedFlags(7), onSizeChange, promptSize, composer, modifier);
                break;
            default:
                PromptSizeSelectorKt.SizePreview(RecomposeScopeImplKt.updateChangedFlags(49), onSizeChange, promptSize, composer, modifier);
                break;
        }
        return Unit.INSTANCE;
    }

    public PromptSizeAction2(Modifier modifier, PromptSize promptSize, Function1 onSizeChange, int i) {
        this.variant = 0;
        this.modifier = modifier;
        this.promptSize = promptSize;
        this.onSizeChange = onSizeChange;
    }

    public PromptSizeAction2(Modifier modifier, Function1 onSizeChange, PromptSize promptSize, int i) {
        this.variant = 1;
        this.modifier = modifier;
        this.onSizeChange = onSizeChange;
        this.promptSize = promptSize;
    }
}
