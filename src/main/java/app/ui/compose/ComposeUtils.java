/*
 * Two composables for a settings toggle: showSettingsSection reads the locked flow of the
 * handler's view model and hands the value, with a toggle lambda, to showToggleItem, which draws a
 * menu item with an icon, a string resource title and the given trailing content. Both build a
 * dirty mask from changed, run their body only when N returns true and otherwise call Q, reuse
 * lambdas held through K and i0, and finally, if r returns a non-null object, store in its d field
 * a lambda that repeats the same call with the original arguments.
 */
package app.ui.compose;

import app.core.ComposeLambda;
import core.HandlerActionLambda;
import kotlin.jvm.functions.Function1;

public abstract class ComposeUtils {
    public static final void showSettingsSection(PredictionHandler predictionHandler, q0.c_2 composableLambda, i0.m_2 composer, int changed) {
        i0.r_2 startRestartGroup = (i0.r_2) composer;
        startRestartGroup.Z(-1814997282);
        // Bits 1 to 3 hold the handler's state: 4 when f returns true, 2 otherwise; with changed 0
        // and f true, dirty is 4.
        int dirty = (startRestartGroup.f(predictionHandler) ? 4 : 2) | changed;
        // 0x13 masks bits 0, 1 and 4; the second argument to N is false only when those bits read
        // exactly 18 (0x12).
        if (startRestartGroup.N(dirty & 1, (dirty & 0x13) != 18)) {
            tb.q0_2 lockedFlow = ((BaseViewModels) predictionHandler).locked;
            Object mapper = startRestartGroup.K();
            Object empty = i0.l.a;
            // The mapper depends on no argument, so it is built only when the held value equals
            // i0.l.a and reused after that.
            if (mapper == empty) {
                mapper = new ValueMapperLambda(26);
                startRestartGroup.i0(mapper);
            }
            boolean locked = (Boolean) ComposeComponents.collectStateWithLifecycle(lockedFlow, (Function1) mapper, startRestartGroup);
            // True when the handler bits equal 4, so a new toggle lambda is built then, as well as
            // when nothing is held yet.
            boolean handlerChanged = (dirty & 0xe) == 4;
            Object onToggle = startRestartGroup.K();
            if (handlerChanged || onToggle == empty) {
                onToggle = new HandlerActionLambda(predictionHandler, 11);
                startRestartGroup.i0(onToggle);
            }
            // 384 is 0x180, the field showToggleItem checks for the trailing content; with it set,
            // that function skips its own h check for that argument.
            showToggleItem(locked, (Function1) onToggle, composableLambda, startRestartGroup, 384);
        } else {
            startRestartGroup.Q();
        }
        i0.u0_2 scope = startRestartGroup.r();
        if (scope != null) {
            scope.d = new ComposeLambda(predictionHandler, composableLambda, changed, 10);
        }
    }

    public static final void showToggleItem(boolean checked, Function1 onCheckedChange, q0.c_2 composableLambda, i0.m_2 composer, int changed) {
        i0.r_2 startRestartGroup = (i0.r_2) composer;
        startRestartGroup.Z(2059676847);
        int dirty;
        // Each argument has its own field in changed (0x6, 0x30, 0x180); a field is probed with g
        // or h only when the caller left it zero.
        if ((changed & 0x6) == 0) {
            dirty = (startRestartGroup.g(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startRestartGroup.h(onCheckedChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startRestartGroup.h(composableLambda) ? 256 : 128;
        }
        if (startRestartGroup.N(dirty & 1, (dirty & 0x93) != 146)) {
            String s2 = T3.g_2.S(startRestartGroup, 2131886156);
            q0.c_2 label = q0.d_2.e(-182387132, new I.b0_2(composableLambda, 8, (byte) 0), startRestartGroup);
            // Shifting by 9 moves checked's bits 1–3 into 0x1C00 and the callback's bits 4–6 into
            // 0xE000 before they are merged with the constant 0x30006.
            int shifted = dirty << 9;
            ComposeComponents.MenuItem(2131231199, s2, null, checked, onCheckedChange, label, startRestartGroup, shifted & 0x1C00 | 0x30006 | shifted & 0xE000, 4);
        } else {
            startRestartGroup.Q();
        }
        i0.u0_2 scope = startRestartGroup.r();
        if (scope != null) {
            scope.d = new ModelLockLambda(checked, onCheckedChange, composableLambda, changed);
        }
    }
}
