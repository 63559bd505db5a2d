/*
 * Runs a given action and then opens one of three fixed social-media addresses through
 * PredictionScreens.openUri. Variants 0 and 1 pick the first two addresses, and any other variant
 * picks the third. The action always runs first, so an address opens only if the action returns
 * without throwing.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSocialLinkAction implements Function0 {
    public final int variant;
    public final Function0 action;
    public final U0.h0_2 uriHandler;

    public OpenSocialLinkAction(Function0 function0, U0.h0_2 uriHandler, int variant) {
        this.variant = variant;
        this.action = function0;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                PredictionScreens.openUri(this.uriHandler, "https://instagram.example/example_app");
                break;
            case 1:
                this.action.invoke();
                PredictionScreens.openUri(this.uriHandler, "https://twitter.example/example_app");
                break;
            default:
                this.action.invoke();
                PredictionScreens.openUri(this.uriHandler, "https://discord.example/example_invite");
                break;
        }
        return Unit.INSTANCE;
    }
}
