package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Redraws the main scaffold with the captured slots, forcing the low changed bit and passing the
 * extra defaults mask unchanged.
 */
public final class ComposableRenderLambda implements Function2 {
    public final Modifier state;
    public final Function1 onAction;
    public final androidx.compose.runtime.internal.ComposableLambda first;
    public final androidx.compose.runtime.internal.ComposableLambda second;
    public final androidx.compose.runtime.internal.ComposableLambda third;
    public final int flags;
    public final int extra;

    public ComposableRenderLambda(Modifier state, Function1 onAction, androidx.compose.runtime.internal.ComposableLambda first, androidx.compose.runtime.internal.ComposableLambda second, androidx.compose.runtime.internal.ComposableLambda third, int flags, int extra) {
        this.state = state;
        this.onAction = onAction;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ScreenComposables.MainScaffold(state, onAction, first, second, third, composer, changed, extra);
        return Unit.INSTANCE;
    }
}
