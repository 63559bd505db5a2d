/*
 * Captures every argument of PhotoEditorUi.PhotoEditorContent so the content can be re-run later
 * through the two-argument Function2 shape. invoke casts its first argument to a Composer, unboxes
 * and discards the second, and forwards the nine stored values in constructor order.
 */
package app.ui.compose;

import internal.ComposableLambda;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import core.Unit;

public final class ChipLambda implements Function2 {

    public final PhotoEditorViewState viewState;
    public final ComposableLambda content1;
    public final ComposableLambda content2;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final ComposableLambda content3;
    public final ComposableLambda content4;
    public final ComposableLambda content5;

    public ChipLambda(PhotoEditorViewState state, ComposableLambda content1, ComposableLambda content2,
                          boolean flag1, boolean flag2, boolean flag3,
                          ComposableLambda content3, ComposableLambda content4, ComposableLambda content5, int unused) {
        this.viewState = state;
        this.content1 = content1;
        this.content2 = content2;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.content3 = content3;
        this.content4 = content4;
        this.content5 = content5;
    }

    /**
     * The mask passed on is a fixed constant run through ComposerUtils.updateChangedFlags, not the
     * caller's int. Every invocation therefore hands PhotoEditorContent the same flags.
     */
    public final Object invoke(Object composer, Object unused) {
        Composer comp = (Composer) composer;
        ((Integer) unused).intValue();
        int key = ComposerUtils.updateChangedFlags(114819505);
        PhotoEditorUi.PhotoEditorContent(
                this.viewState,
                this.content1,
                this.content2,
                this.flag1,
                this.flag2,
                this.flag3,
                this.content3,
                this.content4,
                this.content5,
                comp,
                key
        );
        return Unit.INSTANCE;
    }
}
