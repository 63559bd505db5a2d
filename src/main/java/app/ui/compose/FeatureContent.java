/*
 * Wraps a single PromptToolbar call as a Compose function. It holds a modifier, three flags and
 * five callbacks and forwards them unchanged on each invocation. The values are final, so showing
 * different toolbar inputs requires building a new instance.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeatureContent implements Function2 {
    public final boolean enabled;
    public final Modifier state;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    public final boolean flag;
    public final Function1 onDismiss;
    public final boolean visible;
    public final Function0 footerAction;

    /**
     * The fields are assigned in the same order PromptToolbar takes them in invoke: modifier,
     * enabled, three actions, flag, dismiss callback, visible, then footer action.
     */
    public FeatureContent(Modifier modifier, boolean z, Function0 function0, Function0 function02, Function0 function03, boolean z2, Function1 function1, boolean z3, Function0 function04, int i) {
        this.state = modifier;
        this.enabled = z;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.tertiaryAction = function03;
        this.flag = z2;
        this.onDismiss = function1;
        this.visible = z3;
        this.footerAction = function04;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The fixed value 1 goes through updateChangedFlags
        // before PromptToolbar receives it.
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PromptScreensKt.PromptToolbar(this.state, this.enabled, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.flag, this.onDismiss, this.visible, this.footerAction, composer, flags);
        return Unit.INSTANCE;
    }
}
