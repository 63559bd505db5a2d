/*
 * Restartable composable lambda that redraws either plain text from a string (variant 0) or an
 * action card wrapping a composable lambda (any other variant), using one untyped value slot. The
 * slot is cast only when invoke runs, so its type must match the variant. The captured changed
 * flags are reused with bit 0 set.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextOrModifierContent implements Function2 {
    public final int changed;
    public final Object value;
    public final int variant;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                String text = (String) this.value;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                PromptScreensKt.PlainText(text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                ComposableLambda content = (ComposableLambda) this.value;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ScreenComposables.ActionCard(content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Arguments are stored as given, and nothing checks that value fits the variant until the
     * first call.
     */
    public TextOrModifierContent(Object obj, int changed, int variant) {
        this.variant = variant;
        this.value = obj;
        this.changed = changed;
    }
}
