/*
 * Re-invokes an aspect-ratio composable with the stored size and change callback: kind 0 the
 * picker, any other kind the section. The composer comes from the first invoke argument and the
 * second is unused.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.PromptSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PromptSizeLambda implements Function2 {
    public final int kind;
    public final PromptSize size;
    public final Function1 onSizeChanged;
    public final int flags;

    public PromptSizeLambda(PromptSize size, Function1 onSizeChanged, int flags, final int kind) {
        this.kind = kind;
        this.size = size;
        this.onSizeChanged = onSizeChanged;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        i0.m_2 composer = (i0.m_2) p0;
        switch (this.kind) {
            case 0: {
                // Both branches give E the stored flags with bit 0 set and pass the result last as
                // changed.
                int changed = i0.y_2.E(flags | 1);
                PromptSizeSelectorKt.AspectRatioPicker(size, onSizeChanged, composer, changed);
                break;
            }
            default: {
                int changed = i0.y_2.E(flags | 1);
                PromptSizeSelectorKt.AspectRatioSection(size, onSizeChanged, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
