/*
 * Opens one of two fixed web pages through openUri with the stored context: kind 0 the family
 * safety page, any other kind the community invite page.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLinkAction implements Function0 {
    public final int kind;
    public final U0.h0_2 context;

    public OpenLinkAction(final U0.h0_2 context, final int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, not just 1, opens the invite page.
        switch (this.kind) {
            case 0:
                PredictionScreens.openUri(context, "https://safety.google/families/");
                return Unit.INSTANCE;
            default:
                PredictionScreens.openUri(context, "https://community.example/invite");
                return Unit.INSTANCE;
        }
    }
}
