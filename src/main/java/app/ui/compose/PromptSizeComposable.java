package app.ui.compose;

import com.telvorix.alledor.domain.model.PromptSize;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 shows PromptSizePicker; any other kind shows PromptSizeOptions. Both callees take their
 * arguments in the order flags, callback, size, composer, modifier.
 */
public final class PromptSizeComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final PromptSize size;
    public final Function1 onSizeChange;
    public final int changedFlags;

    public PromptSizeComposable(Modifier modifier, PromptSize size, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.size = size;
        this.onSizeChange = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                PromptSizeSelectorKt.PromptSizePicker(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.onSizeChange, this.size, (Composer) obj, this.modifier);
                return unit;
            default:
                ((Number) obj2).getClass();
                PromptSizeSelectorKt.PromptSizeOptions(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.onSizeChange, this.size, (Composer) obj, this.modifier);
                return unit;
        }
    }
}
