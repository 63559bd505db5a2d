/*
 * Sends one fixed target to a navigation callback each time it runs: kind 0 sends
 * ResetStyleAction.INSTANCE, 1 the public feed route, 2 the search route, 3 the personal profile
 * route, and any other kind the public feed route as well.
 */
package app.ui.compose;

import app.viewmodel.ResetStyleAction;

public final class NavigationAction implements U9.a_2 {
    public final int kind;
    public final U9.k onNavigate;

    /**
     * The callback comes first and the kind second, and both stay fixed for the life of the
     * object.
     */
    public NavigationAction(U9.k function1, int i) {
        this.kind = i;
        this.onNavigate = function1;
    }

    @Override
    public final Object invoke() {
        D9.v_2 unit = D9.v_2.a;
        switch (this.kind) {
            case 0:
                this.onNavigate.invoke(ResetStyleAction.INSTANCE);
                return unit;
            case 1:
                this.onNavigate.invoke(PublicFeedRoute.PUBLIC_FEED);
                return unit;
            case 2:
                this.onNavigate.invoke(SearchRoute.SEARCH);
                return unit;
            case 3:
                this.onNavigate.invoke(PersonalProfileRoute.PERSONAL_PROFILE);
                return unit;
            default:
                this.onNavigate.invoke(PublicFeedRoute.PUBLIC_FEED);
                return unit;
        }
    }
}
