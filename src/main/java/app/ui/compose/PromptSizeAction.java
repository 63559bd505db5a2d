/*
 * Reports a prompt size through onSizeChanged. Kind 0 reports a new size built from the stored
 * one; kind 1 and any other kind report the stored size unchanged.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.PromptSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PromptSizeAction implements Function0 {
    public final int kind;
    public final Function1 onSizeChanged;
    public final PromptSize size;

    public PromptSizeAction(final Function1 onSizeChanged, final PromptSize size, final int kind) {
        this.kind = kind;
        this.onSizeChanged = onSizeChanged;
        this.size = size;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final PromptSize.Companion companion = PromptSize.Companion;
                // Swaps width and height
                final int height = size.getHeight();
                final int width = size.getWidth();
                // The stored height is passed first and the width second; a size with width 512
                // and height 768 leads to the call updateWidth(768, 512).
                final PromptSize promptSize = companion.updateWidth(height, width);
                onSizeChanged.invoke(promptSize);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 and the default branch do exactly the same.
                onSizeChanged.invoke(size);
                return Unit.INSTANCE;
            default:
                onSizeChanged.invoke(size);
                return Unit.INSTANCE;
        }
    }
}
