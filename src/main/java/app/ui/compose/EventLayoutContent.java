/*
 * Draws either a settings section or the size selector placed inside it, chosen by mode. Mode 0
 * wraps a new mode-1 copy of itself, sharing the same event, layout state and density, as a
 * composable lambda and passes it to showSettingsSection, so the selector is drawn as that
 * section's content. The other mode remembers an ImageSelectAction built from the three shared
 * values and hands it to SizeSelectorForState as its rect callback. Both modes skip their body
 * when the changed flags allow it.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventLayoutContent implements Function2 {

    public final int mode; // 0 = settings section, other = size selector content
    public final PredictionHandler event;
    public final CropViewState layoutState;
    public final MutableState density;

    public EventLayoutContent(PredictionHandler event, CropViewState layoutState,
                              MutableState density, int mode) {
        this.mode = mode;
        this.event = event;
        this.layoutState = layoutState;
        this.density = density;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        switch (mode) {
            case 0 -> {
                boolean condition = (changed & 0x3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(condition, changed & 1)) {
                    // The copy has mode 1, so when the section draws this content it reaches the
                    // default branch below.
                    Function2 contentLambda = ComposableLambdaKt.composableLambda(
                            -1665617745,
                            new EventLayoutContent(event, layoutState, density, 1),
                            composerImpl
                    );

                    ComposeUtils.showSettingsSection(
                            event,
                            contentLambda,
                            composerImpl,
                            0x30
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default -> {
                boolean condition = (changed & 0x3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(condition, changed & 1)) {
                    // The stored action is rebuilt only when layoutState or event changes; density
                    // is not a key, so a different density state object on its own keeps the old
                    // action.
                    Object[] keys2 = new Object[] {this.layoutState, this.event};
                    boolean dirty = false;
                    for (Object key : keys2) {
                        // Bitwise or keeps every changed call running, one per key, so the slots
                        // read stay the same on each composition.
                        dirty |= composerImpl.changed(key);
                    }
                    Object value = composerImpl.rememberedValue();
                    // Empty means this position holds no stored value yet, as on first
                    // composition.
                    if (dirty || value == Composer.Companion.getEmpty()) {
                        var objValue = new ImageSelectAction(layoutState, event, density);
                        composerImpl.updateRememberedValue(objValue);
                        value = objValue;
                    }
                    Function1 rectCallback = (Function1) value;
                    PromptSizeSelectorKt.SizeSelectorForState(
                            0,
                            rectCallback,
                            event,
                            composerImpl);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
