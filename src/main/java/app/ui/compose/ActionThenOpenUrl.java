/*
 * Runs a given action and then opens a stored URL through PredictionScreens.openUri, returning
 * Unit. The variant field picks a switch branch, but both branches run the same two steps in the
 * same order. The action therefore always runs before the URL is opened, and an exception from it
 * stops the URL from opening.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionThenOpenUrl implements Function0 {
    public final int variant;
    public final Function0 action;
    public final String url;
    public final U0.h0_2 uriHandler;

    public ActionThenOpenUrl(Function0 function0, String str, U0.h0_2 uriHandler, int variant) {
        this.variant = variant;
        this.action = function0;
        this.url = str;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                PredictionScreens.openUri(this.uriHandler, this.url);
                break;
            default:
                this.action.invoke();
                PredictionScreens.openUri(this.uriHandler, this.url);
                break;
        }
        return Unit.INSTANCE;
    }
}
