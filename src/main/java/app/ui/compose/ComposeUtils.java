package app.ui.compose;

import app.core.ComposeLambda;
import core.HandlerActionLambda;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

public abstract class ComposeUtils {
    /**
     * Draws the settings section, showing the lock toggle bound to the handler's locked flow.
     */
    public static final void showSettingsSection(PredictionHandler predictionHandler, androidx.compose.runtime.internal.ComposableLambda composableLambda, Composer composer, int changed) {
        Composer startRestartGroup = (Composer) composer;
        startRestartGroup.startRestartGroup(-1814997282);
        // Bit 4 marks the handler as changed and bit 2 as unchanged. The caller's bits are ORed
        // in.
        int dirty = (startRestartGroup.changed(predictionHandler) ? 4 : 2) | changed;
        // When nothing changed and skipping is allowed, the body is skipped and Q() reuses the
        // previous output.
        if (startRestartGroup.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            kotlinx.coroutines.flow.StateFlow lockedFlow = ((BaseViewModels) predictionHandler).locked;
            Object mapper = startRestartGroup.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The mapper is created once and cached in the slot, so later recompositions reuse the
            // same instance.
            if (mapper == empty) {
                mapper = new ValueMapperLambda(26);
                startRestartGroup.updateRememberedValue(mapper);
            }
            boolean locked = (Boolean) ComposeComponents.collectStateWithLifecycle(lockedFlow, (Function1) mapper, startRestartGroup);
            boolean handlerChanged = (dirty & 0xe) == 4;
            Object onToggle = startRestartGroup.rememberedValue();
            // The toggle callback is rebuilt only when the handler changed or the slot is empty,
            // so it always wraps the current handler.
            if (handlerChanged || onToggle == empty) {
                onToggle = new HandlerActionLambda(predictionHandler, 11);
                startRestartGroup.updateRememberedValue(onToggle);
            }
            showToggleItem(locked, (Function1) onToggle, composableLambda, startRestartGroup, 384);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // The restart scope reruns this function with its original arguments when it is
        // invalidated.
        ScopeUpdateScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambda(predictionHandler, composableLambda, changed, 10));
        }
    }

    /**
     * Draws the menu item that toggles the lock, using a fixed icon and a fixed label resource.
     */
    public static final void showToggleItem(boolean checked, Function1 onCheckedChange, androidx.compose.runtime.internal.ComposableLambda composableLambda, Composer composer, int changed) {
        Composer startRestartGroup = (Composer) composer;
        startRestartGroup.startRestartGroup(2059676847);
        int dirty;
        // Each argument is compared only if the caller left its two-bit field at zero. Those
        // fields cover checked at bits 1 and 2, the callback at 4 and 5, and the lambda at 7 and
        // 8.
        if ((changed & 0x6) == 0) {
            dirty = (startRestartGroup.changed(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startRestartGroup.changedInstance(onCheckedChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startRestartGroup.changedInstance(composableLambda) ? 256 : 128;
        }
        if (startRestartGroup.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String s2 = StringResources_androidKt.stringResource(startRestartGroup, 2131886156);
            androidx.compose.runtime.internal.ComposableLambda label = ComposableLambdaKt.rememberComposableLambda(-182387132, new I.b0_2(composableLambda, 8, (byte) 0), startRestartGroup);
            // The shift by 9 moves checked and the callback into the bit slots where MenuItem
            // expects them; for example bit 0x4 becomes 0x800, kept by the mask 0x1C00.
            int shifted = dirty << 9;
            ComposeComponents.MenuItem(2131231199, s2, null, checked, onCheckedChange, label, startRestartGroup, shifted & 0x1C00 | 0x30006 | shifted & 0xE000, 4);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModelLockLambda(checked, onCheckedChange, composableLambda, changed));
        }
    }
}
