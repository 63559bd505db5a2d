/*
 * Holds the arguments of one PredictionComposables.PredictionImage call and repeats that call when
 * invoked with a composer. Bit 1 is ORed onto changedFlags before they pass through i0.y_2.E.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledTextLambda implements Function2 {

    public final u0.s_2 modifier;
    public final String title;
    public final String text;
    public final String hint;
    public final int changedFlags;
    /**
     * Forwarded untouched, unlike changedFlags.
     */
    public final int defaultFlags;

    public LabeledTextLambda(
            u0.s_2 modifier,
            String title,
            String text,
            String hint,
            int changedFlags,
            int defaultFlags
    ) {
        this.modifier = modifier;
        this.title = title;
        this.text = text;
        this.hint = hint;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        int updatedChangedFlags = i0.y_2.E(this.changedFlags | 1);
        PredictionComposables.PredictionImage(this.modifier, this.title, this.text, this.hint, composer2, updatedChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
