/*
 * Renders UI for a composer-driven host: each instance is a two-argument callback taking a
 * composer and an int flags value, and its variant picks the body. Variant 0 renders
 * ScreenHost.Content and passes it a nested instance with variant 1 as its inner content, so the
 * variant 1 body runs inside that host. Variant 1 draws a "Hello World" text and then DialogHost.
 * Both bodies work over the same shared BaseViewModels.
 */
package app.core;

import app.ui.compose.BaseViewModels;
import app.ui.compose.PromptScreensKt;
import app.ui.host.ScreenHost;
import com.telvorix.alledor.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Only 0 selects the host body; every other value, not only 1, runs the inner content body.
     */
    public final int variant;
    public final BaseViewModels viewModels;

    public ComposeContentLambda(BaseViewModels baseViewModels, int i) {
        this.variant = i;
        this.viewModels = baseViewModels;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        BaseViewModels baseViewModels2 = this.viewModels;
        switch (i) {
            case 0: {
                i0.m_2 composer = (i0.m_2) obj;
                int intValue = (Integer) obj2;
                int stable = MainActivity.$stable;
                // Only the low two bits count: flags 2 gives false and flags 3 gives true. The
                // lowest bit is passed separately to N.
                boolean changed = (intValue & 3) != 2 ? true : z;
                int mask = intValue & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(mask, changed)) {
                    // The nested variant-1 instance is wrapped by q0.d_2.e under a fixed key and
                    // becomes ScreenHost's content slot.
                    ScreenHost.Content(baseViewModels2, q0.d_2.e(-2113907131, new ComposeContentLambda(baseViewModels2, 1), composerImpl), composerImpl, 384);
                } else {
                    // When N returns false, the content is not emitted and Q is called instead.
                    composerImpl.Q();
                }
                return unit;
            }
            default: {
                i0.m_2 composer2 = (i0.m_2) obj;
                int intValue2 = (Integer) obj2;
                int stable2 = MainActivity.$stable;
                boolean changed2 = (intValue2 & 3) != 2;
                int mask2 = 1 & intValue2;
                i0.r_2 composerImpl3 = (i0.r_2) composer2;
                if (composerImpl3.N(mask2, changed2)) {
                    // Every argument except the text is a fixed default or null, so only the text
                    // is supplied here.
                    d0.o4_2.b("Hello World", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl3, 6, 0, 131070);
                    PromptScreensKt.DialogHost(baseViewModels2, composerImpl3, 0);
                } else {
                    composerImpl3.Q();
                }
                return unit;
            }
        }
    }
}
