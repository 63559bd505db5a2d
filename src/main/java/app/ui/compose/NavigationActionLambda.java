/*
 * Zero-argument click handler that forwards to the stored logic cast to BaseViewModels. The
 * variant picks a navigate target, an accept or decline of notifications, back, or an onAppAction
 * call. Every branch returns Unit, and no state is kept beyond variant and logic.
 */
package app.ui.compose;

import app.ui.actions.AppActionOne;
import app.core.AppActionProfile;
import app.ui.actions.AppActionTwo;
import com.telvorix.alledor.domain.model.PaywallPlacementLocation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationActionLambda implements Function0 {
    public final int variant;
    /**
     * Typed as BusinessLogic2 but cast to BaseViewModels in every branch, so a non-BaseViewModels
     * object throws ClassCastException on invoke, not at construction.
     */
    public final BusinessLogic2 logic;

    public NavigationActionLambda(BusinessLogic2 businessLogic2, int i) {
        this.variant = i;
        this.logic = businessLogic2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values 0 to 11 each have their own case; any other value, negative included, takes the
        // default profile action.
        switch (this.variant) {
            case 0:
                ((BaseViewModels) this.logic).navigate(ChatRoute.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((BaseViewModels) this.logic).navigate(StylesRoute.STYLES);
                return Unit.INSTANCE;
            case 2:
                ((BaseViewModels) this.logic).acceptNotifications();
                return Unit.INSTANCE;
            case 3:
                ((BaseViewModels) this.logic).declineNotifications();
                return Unit.INSTANCE;
            case 4:
                ((BaseViewModels) this.logic).back();
                return Unit.INSTANCE;
            // Variants 4 and 5 make the same back() call.
            case 5:
                ((BaseViewModels) this.logic).back();
                return Unit.INSTANCE;
            case 6:
                ((BaseViewModels) this.logic).onAppAction(AppActionOne.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((BaseViewModels) this.logic).onAppAction(AppActionTwo.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((BaseViewModels) this.logic).navigate(SupportRoute.SUPPORT);
                return Unit.INSTANCE;
            case 9:
                ((BaseViewModels) this.logic).navigate(SettingsDestination.settings);
                return Unit.INSTANCE;
            case 10:
                ((BaseViewModels) this.logic).navigate(SignUpRoute.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                ((BaseViewModels) this.logic).navigate(PersonalProfileRoute.PERSONAL_PROFILE);
                return Unit.INSTANCE;
            // A new AppActionProfile with the SmallNavBar placement is built on each invoke,
            // unlike the shared INSTANCE objects used by cases 6 and 7.
            default:
                ((BaseViewModels) this.logic).onAppAction(new AppActionProfile(PaywallPlacementLocation.SmallNavBar.INSTANCE));
                return Unit.INSTANCE;
        }
    }
}
