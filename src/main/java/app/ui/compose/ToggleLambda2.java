package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for PageDot that captures only the selected state.
 */
public final class ToggleLambda2 implements Function2 {
    public final boolean selected;

    public ToggleLambda2(boolean selected, int flags) {
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PromptScreensKt.PageDot(selected, composer, changed);
        return Unit.INSTANCE;
    }
}
