package app.ui.compose;

import app.viewmodel.ResetStyleAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Sends a fixed destination to onNavigate based on kind. Kinds 1 and 4 and above both go to the
 * public feed.
 */
public final class NavigationAction implements Function0 {
    public final int kind;
    public final Function1 onNavigate;

    public NavigationAction(Function1 function1, int i) {
        this.kind = i;
        this.onNavigate = function1;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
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
