/*
 * Replays ButtonComposables.LoadingDots with a stored modifier, color, spacing, size and count.
 * invoke ignores its second argument and always passes the same fixed mask from
 * ComposerUtils.updateChangedFlags.
 */
package app.ui.compose;

import ui.Modifier;
import runtime.Composer;
import runtime.ComposerUtils;
import functions.Function2;
import core.Unit;

public final class TextStyleLambda implements Function2 {

    public final Modifier modifier;
    /**
     * The color is kept as the raw long that LoadingDots takes, and nothing here unpacks or
     * converts it.
     */
    public final long color;
    public final float spacing;
    public final float size;
    public final int count;

    public TextStyleLambda(Modifier modifier, long color, float spacing, float size, int count, int unused) {
        this.modifier = modifier;
        this.color = color;
        this.spacing = spacing;
        this.size = size;
        this.count = count;
    }

    public final Object invoke(Object composer, Object value) {
        Composer composerImpl = (Composer) composer;
        ((Integer) value).intValue();
        int rememberKey = ComposerUtils.updateChangedFlags(7);
        ButtonComposables.LoadingDots(this.modifier, this.color, this.spacing, this.size, this.count, composerImpl, rememberKey);
        return Unit.INSTANCE;
    }
}
