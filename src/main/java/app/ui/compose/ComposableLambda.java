/*
 * Captures a row's six composable slots and two booleans so the row can be drawn again through
 * invoke, with kind choosing the row style. The constructor taking flag first and the slots next
 * sets kind 0, which draws a content row; the one with both booleans first sets kind 1, which
 * draws a list row. Either way the composer comes from the first invoke argument and the second is
 * unused.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final q0.c_2 content;
    public final q0.c_2 title;
    public final q0.c_2 subtitle;
    public final q0.c_2 icon;
    public final q0.c_2 action;
    public final q0.c_2 trailing;
    public final boolean enabled;
    public final int changed;

    public ComposableLambda(boolean flag, q0.c_2 content, q0.c_2 title, q0.c_2 subtitle, q0.c_2 icon, q0.c_2 action, q0.c_2 trailing, boolean enabled, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.trailing = trailing;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                i0.m_2 composer = (i0.m_2) p0;
                // Both branches hand over the same fields in the same order; only the callee
                // differs, and changed goes through E with bit 0 set.
                ContentRows.showContentRow(i0.y_2.E(changed | 1), composer, content, title, subtitle, icon, action, trailing, flag, enabled);
                break;
            }
            default: {
                i0.m_2 composer = (i0.m_2) p0;
                ListRows.showListRow(i0.y_2.E(changed | 1), composer, content, title, subtitle, icon, action, trailing, flag, enabled);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Differs from the first constructor only in argument order and in setting kind to 1, so
     * passing enabled where flag belongs swaps their meaning without any error.
     */
    public ComposableLambda(boolean flag, boolean enabled, q0.c_2 content, q0.c_2 title, q0.c_2 subtitle, q0.c_2 icon, q0.c_2 action, q0.c_2 trailing, int changed) {
        this.kind = 1;
        this.flag = flag;
        this.enabled = enabled;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.trailing = trailing;
        this.changed = changed;
    }
}
