/*
 * Click callback that calls PredictionScreens.openUri with the stored clipboard manager and text.
 * Every variant, including any value not listed, makes this same call, so the variant number does
 * not change the behaviour.
 */
package app.ui.compose;

import app.alledor.core.ClipboardManager2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextCopyAction implements Function0 {
    public final int variant;
    public final String copyText;
    public final ClipboardManager2 clipboard;

    /**
     * The text and clipboard are passed on to openUri as given; neither is checked for null here.
     */
    public TextCopyAction(String copyText, ClipboardManager2 clipboard, int variant) {
        this.variant = variant;
        this.copyText = copyText;
        this.clipboard = clipboard;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PredictionScreens.openUri(this.clipboard, this.copyText);
                return Unit.INSTANCE;
            case 1:
                PredictionScreens.openUri(this.clipboard, this.copyText);
                return Unit.INSTANCE;
            case 2:
                PredictionScreens.openUri(this.clipboard, this.copyText);
                return Unit.INSTANCE;
            default:
                PredictionScreens.openUri(this.clipboard, this.copyText);
                return Unit.INSTANCE;
        }
    }
}
