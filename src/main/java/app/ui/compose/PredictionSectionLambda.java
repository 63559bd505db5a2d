/*
 * Composable body for one optional block of a small navbar, picked by kind: kind 0 shows a profile
 * card followed by a spacer of 16 when showProfile is set, and any other kind shows a premium
 * badge with the same spacer when showUpgradeToPremium is set. The first invoke argument is the
 * composer and the second an Integer of change flags. Each branch calls X with one key when the
 * block is shown and another when it is hidden, then calls p(false) in both cases.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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
                final i0.r_2 startRestartGroup = (i0.r_2) e;
                // When the low two flag bits are exactly 0b10 (value 2), N gets false as its
                // second argument; any other pattern gives true. If N returns false, Q is called
                // instead.
                if (startRestartGroup.N(n & 0x1, (n & 0x3) != 0x2)) {
                    if (state.showProfile) {
                        startRestartGroup.X(480248624);
                        final PredictionHandler receiver = callback;
                        final boolean changed = startRestartGroup.f(receiver);
                        Object k = startRestartGroup.K();
                        // A new navigation lambda is made when f returned true for the handler or
                        // the held value equals i0.l.a; otherwise the value from K is reused.
                        if (changed || k == i0.l.a) {
                            k = new NavigationActionLambda(receiver, 11);
                            startRestartGroup.i0(k);
                        }
                        ScreenComposables.ProfileCard(0, (Function0) k, state.userProfile, startRestartGroup);
                        E.y0_2.b(startRestartGroup, androidx.compose.foundation.layout.e_2.p(u0.p_2.b, 16));
                    } else {
                        // Nothing is drawn on this path; only the different key is passed to X
                        // before the shared p(false) below.
                        startRestartGroup.X(478814316);
                    }
                    startRestartGroup.p(false);
                } else {
                    startRestartGroup.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                int n2 = (Integer) e2;
                final i0.r_2 startRestartGroup2 = (i0.r_2) e;
                if (startRestartGroup2.N(n2 & 0x1, (n2 & 0x3) != 0x2)) {
                    if (state.showUpgradeToPremium) {
                        startRestartGroup2.X(265428120);
                        final PredictionHandler receiver2 = callback;
                        final boolean changed2 = startRestartGroup2.f(receiver2);
                        Object k2 = startRestartGroup2.K();
                        if (changed2 || k2 == i0.l.a) {
                            // Same caching as the profile branch, but the lambda is built with
                            // action number 12 instead of 11.
                            k2 = new NavigationActionLambda(receiver2, 12);
                            startRestartGroup2.i0(k2);
                        }
                        ScreenComposables.PremiumBadge((Function0) k2, startRestartGroup2, 0);
                        E.y0_2.b(startRestartGroup2, androidx.compose.foundation.layout.e_2.p(u0.p_2.b, 16));
                    } else {
                        startRestartGroup2.X(263610187);
                    }
                    startRestartGroup2.p(false);
                } else {
                    startRestartGroup2.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
