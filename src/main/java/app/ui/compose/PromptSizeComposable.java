/*
 * Draws either the prompt size picker, for kind 0, or the prompt size options, for any other kind,
 * for a PromptSize, a modifier and a change callback, using the composer from the first argument.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.PromptSize;

public final class PromptSizeComposable implements U9.n_2 {
    public final int kind;
    public final u0.s_2 modifier;
    public final PromptSize size;
    public final U9.k onSizeChange;
    public final int changedFlags;

    public PromptSizeComposable(u0.s_2 modifier, PromptSize size, U9.k function1, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.size = size;
        this.onSizeChange = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D9.v_2 unit = D9.v_2.a;
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                // Both targets take the flags first and the modifier last, the reverse of this
                // class's constructor order; flags go in as changedFlags | 1, so 8 becomes 9.
                PromptSizeSelectorKt.PromptSizePicker(i0.y_2.E(this.changedFlags | 1), this.onSizeChange, this.size, (i0.m_2) obj, this.modifier);
                return unit;
            default:
                ((Number) obj2).getClass();
                PromptSizeSelectorKt.PromptSizeOptions(i0.y_2.E(this.changedFlags | 1), this.onSizeChange, this.size, (i0.m_2) obj, this.modifier);
                return unit;
        }
    }
}
