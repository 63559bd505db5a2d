/*
 * Passes the stored tag to one of three functions chosen by kind: PromptDialogs.TimeLabel for 0,
 * PromptScreensKt.BodyText for 1, and d0.o4_2.b for any other value, including the 2 set by the
 * one-argument constructor.
 */
package app.core;

import app.ui.compose.PromptScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {

    public final int kind;

    public final String tag;

    public TextLambda(String tag) {
        this.kind = 2;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                i0.m_2 composer = (i0.m_2) p1;
                // Kinds 0 and 1 never read the second argument; their flag is i0.y_2.E(1).
                int flags = i0.y_2.E(1);
                PromptDialogs.TimeLabel(this.tag, composer, flags);
                break;
            }
            case 1: {
                i0.m_2 composer = (i0.m_2) p1;
                int flags = i0.y_2.E(1);
                PromptScreensKt.BodyText(this.tag, composer, flags);
                break;
            }
            default: {
                i0.m_2 composer = (i0.m_2) p1;
                int changed = (Integer) p2;
                // Example: changed = 3 gives parametersChanged true and flags 1; changed = 2 gives
                // false and 0. When N returns false, Q runs instead.
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    // Style comes from the c field of what composerImpl.j returns for d0.v4_2.a;
                    // weight and colour are fixed.
                    e1.P_2 style = ((d0.u4_2) composerImpl.j(d0.v4_2.a)).c;
                    i1.B_2 fontWeight = i1.B_2.h;
                    long color = B0.x_2.b;
                    d0.o4_2.b(this.tag, null, color, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, 196992,
                            0, 65498);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    // The second argument is ignored; the third selects the kind.
    public TextLambda(String tag, int unused, int kind) {
        this.kind = kind;
        this.tag = tag;
    }
}
