/*
 * Function2 that renders BadgeComposables.CheckerboardBackground from a stored float scale and two
 * stored long values, passing i0.y_2.E(1) as the last argument on every call.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutInvoker implements Function2 {
    public final float scale;
    public final long seedA;
    public final long seedB;

    public LayoutInvoker(float scale, int flags, long seedA, long seedB) {
        this.scale = scale;
        this.seedA = seedA;
        this.seedB = seedB;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        i0.m_2 composer = (i0.m_2) o1;
        int flags = (Integer) o2;
        BadgeComposables.CheckerboardBackground(scale, seedA, seedB, composer, i0.y_2.E(1));
        return Unit.INSTANCE;
    }
}
