package app.core;

import app.ui.compose.PromptScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind chooses the renderer for tag; the one-argument constructor picks kind 2, which draws styled
 * text inline.
 */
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                // Kinds 0 and 1 ignore p2 and pass the fixed value E(1).
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PromptDialogs.TimeLabel(this.tag, composer, flags);
                break;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PromptScreensKt.BodyText(this.tag, composer, flags);
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = (Integer) p2;
                // As in the other composables, the body may be skipped only when the low two bits
                // are exactly 2; otherwise it runs, else Q is called.
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(parametersChanged, flags)) {
                    // Takes style c from the local read through j with d0.v4_2.a, then overrides
                    // colour and weight through the arguments.
                    androidx.compose.ui.text.TextStyle style = ((androidx.compose.material3.Typography) composerImpl.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getDisplaySmall();
                    androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                    long color = B0.x_2.b;
                    // The trailing 196992, 0 and 65498 are the flag arguments o4_2.b receives for
                    // this argument list.
                    d0.o4_2.b(this.tag, null, color, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, 196992,
                            0, 65498);
                } else {
                    composerImpl.skipToGroupEnd();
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
