/*
 * Keeps the state, action callback and three composable slots of the main scaffold, and redraws it
 * with them when invoked with a composer as the first argument; the second argument is ignored.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderLambda implements Function2 {
    public final u0.s_2 state;
    public final Function1 onAction;
    public final q0.c_2 first;
    public final q0.c_2 second;
    public final q0.c_2 third;
    public final int flags;
    public final int extra;

    public ComposableRenderLambda(u0.s_2 state, Function1 onAction, q0.c_2 first, q0.c_2 second, q0.c_2 third, int flags, int extra) {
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
        i0.m_2 composer = (i0.m_2) p0;
        // flags gets bit 0 set and is passed through E, while extra is forwarded unchanged as the
        // last argument.
        int changed = i0.y_2.E(flags | 1);
        ScreenComposables.MainScaffold(state, onAction, first, second, third, composer, changed, extra);
        return Unit.INSTANCE;
    }
}
