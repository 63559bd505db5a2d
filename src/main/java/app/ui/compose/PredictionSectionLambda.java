package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Kind 0 draws the profile card when the state allows it, and any other kind draws the premium
 * badge when the state allows it. Each is followed by a 16 dp spacer.
 */
public final class PredictionSectionLambda implements Function2 {
    public final int kind;
    public final SmallNavbarState state;
    public final PredictionHandler callback;

    public PredictionSectionLambda(final SmallNavbarState state, final PredictionHandler callback, final int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object e, Object e2) {
        switch (this.kind) {
            case 0: {
                int n = (Integer) e2;
                final Composer startRestartGroup = (Composer) e;
                // If skipping is allowed and nothing changed, the whole block is skipped.
                if (startRestartGroup.shouldExecute(n & 0x1, (n & 0x3) != 0x2)) {
                    if (state.showProfile) {
                        // Separate group keys for the shown and hidden branches keep slot
                        // positions stable when showProfile flips.
                        startRestartGroup.startReplaceGroup(480248624);
                        final PredictionHandler receiver = callback;
                        final boolean changed = startRestartGroup.changed(receiver);
                        Object k = startRestartGroup.rememberedValue();
                        // The navigation action is remembered and rebuilt only when the handler
                        // changes.
                        if (changed || k == Composer.Companion.getEmpty()) {
                            k = new NavigationActionLambda(receiver, 11);
                            startRestartGroup.updateRememberedValue(k);
                        }
                        ScreenComposables.ProfileCard(0, (Function0) k, state.userProfile, startRestartGroup);
                        SpacerKt.Spacer(startRestartGroup, androidx.compose.foundation.layout.SizeKt.width(Modifier.Companion, 16));
                    } else {
                        startRestartGroup.startReplaceGroup(478814316);
                    }
                    // This closes whichever group was opened above, so both branches must open
                    // exactly one.
                    startRestartGroup.endReplaceGroup();
                } else {
                    startRestartGroup.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int n2 = (Integer) e2;
                final Composer startRestartGroup2 = (Composer) e;
                if (startRestartGroup2.shouldExecute(n2 & 0x1, (n2 & 0x3) != 0x2)) {
                    if (state.showUpgradeToPremium) {
                        // The same pattern is used for the premium badge, which uses navigation
                        // action 12.
                        startRestartGroup2.startReplaceGroup(265428120);
                        final PredictionHandler receiver2 = callback;
                        final boolean changed2 = startRestartGroup2.changed(receiver2);
                        Object k2 = startRestartGroup2.rememberedValue();
                        if (changed2 || k2 == Composer.Companion.getEmpty()) {
                            k2 = new NavigationActionLambda(receiver2, 12);
                            startRestartGroup2.updateRememberedValue(k2);
                        }
                        ScreenComposables.PremiumBadge((Function0) k2, startRestartGroup2, 0);
                        SpacerKt.Spacer(startRestartGroup2, androidx.compose.foundation.layout.SizeKt.width(Modifier.Companion, 16));
                    } else {
                        startRestartGroup2.startReplaceGroup(263610187);
                    }
                    startRestartGroup2.endReplaceGroup();
                } else {
                    startRestartGroup2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
