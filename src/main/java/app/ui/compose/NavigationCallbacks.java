/*
 * Zero-argument click handler that turns one fixed UI event into calls on a shared view model,
 * chosen by the variant number given at construction. Most variants send a single app action, auth
 * action, preference update or navigation route, while a few chain two calls in a set order. The
 * handler keeps no state of its own. Any variant outside 0 to 27 falls to the default, which
 * requests an image selection.
 */
package app.ui.compose;

import app.core.AppActionAgree;
import app.core.AppActionClose;
import app.core.AppActionDismiss;
import app.core.AppActionDone;
import app.core.AppActionIgnore;
import app.core.AppActionProfile;
import app.core.AppActionRefresh;
import app.core.AppActionRetry;
import app.core.AppActionSave;
import app.core.EditBirthday;
import app.core.ImageSource;
import app.core.OpenUrlAction;
import app.viewmodel.AuthAction;
import app.viewmodel.BaseImageOption;
import app.viewmodel.Drawing;
import com.telvorix.alledor.domain.logic.ImageSelection;
import com.telvorix.alledor.domain.logic.PreferenceUpdate;
import com.telvorix.alledor.domain.model.PaywallPlacementLocation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationCallbacks implements Function0 {
    /**
     * Typed as PredictionHandler but cast to BaseViewModels on every call, so the object passed in
     * must be a BaseViewModels or the first invoke throws ClassCastException.
     */
    public final PredictionHandler navigator;
    public final int variant;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((BaseViewModels) this.navigator).onAppAction(AppActionRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((BaseViewModels) this.navigator).onAppAction(AppActionDismiss.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((BaseViewModels) this.navigator).onAppAction(new OpenUrlAction("https://wiki.example/support/helper_apps"));
                return Unit.INSTANCE;
            case 3:
                ((BaseViewModels) this.navigator).navigate(LoginRoute.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((BaseViewModels) this.navigator).back();
                return Unit.INSTANCE;
            case 5:
                ((BaseViewModels) this.navigator).onAppAction(AppActionClose.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((BaseViewModels) this.navigator).onAppAction(AppActionClose.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((BaseViewModels) this.navigator).onAppAction(AppActionRetry.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((BaseViewModels) this.navigator).back();
                return Unit.INSTANCE;
            case 9:
                ((BaseViewModels) this.navigator).onAuthAction(AuthAction.SIGN_UP);
                return Unit.INSTANCE;
            case 10:
                ((BaseViewModels) this.navigator).navigate(CreateEmailAccount.CREATE_EMAIL_ACCOUNT);
                return Unit.INSTANCE;
            case 11:
                ((BaseViewModels) this.navigator).onAuthAction(AuthAction.SIGN_IN);
                return Unit.INSTANCE;
            case 12:
                ((BaseViewModels) this.navigator).navigate(PersonalProfileRoute.PERSONAL_PROFILE);
                return Unit.INSTANCE;
            case 13:
                ((BaseViewModels) this.navigator).onAppAction(AppActionSave.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ((BaseViewModels) this.navigator).back();
                return Unit.INSTANCE;
            case 15:
                ((BaseViewModels) this.navigator).onAppAction(new AppActionProfile(PaywallPlacementLocation.LandingPage.INSTANCE));
                return Unit.INSTANCE;
            case 16:
                ((BaseViewModels) this.navigator).onAppAction(new AppActionProfile(PaywallPlacementLocation.LoadingView.INSTANCE));
                return Unit.INSTANCE;
            case 17:
                ((BaseViewModels) this.navigator).navigate(PublicFeedRoute.PUBLIC_FEED);
                return Unit.INSTANCE;
            case 18:
                ((BaseViewModels) this.navigator).navigate(SearchRoute.SEARCH);
                return Unit.INSTANCE;
            case 19:
                ((BaseViewModels) this.navigator).navigate(PersonalProfileRoute.PERSONAL_PROFILE);
                return Unit.INSTANCE;
            case 20:
                ((BaseViewModels) this.navigator).onAppAction(new EditBirthday(0L));
                return Unit.INSTANCE;
            case 21: {
                BaseViewModels viewModels = (BaseViewModels) this.navigator;
                // The ignore action is sent before navigating to onboarding, and both go to the
                // same view model within one call.
                viewModels.onAppAction(AppActionIgnore.INSTANCE);
                viewModels.navigate(OnboardingRoute.Instance);
                return Unit.INSTANCE;
            }
            case 22:
                ((BaseViewModels) this.navigator).navigate(EditProfile.route2);
                return Unit.INSTANCE;
            case 23: {
                BaseViewModels viewModels = (BaseViewModels) this.navigator;
                // Variant 23 records the NSFW agreement in preferences and then sends
                // AppActionAgree; variants 24 and 25 each perform only one of these two steps.
                viewModels.updatePreferences(PreferenceUpdate.AgreeNSFW.INSTANCE);
                viewModels.onAppAction(AppActionAgree.INSTANCE);
                return Unit.INSTANCE;
            }
            case 24:
                ((BaseViewModels) this.navigator).onAppAction(AppActionAgree.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                ((BaseViewModels) this.navigator).updatePreferences(PreferenceUpdate.AgreeNSFW.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                ((BaseViewModels) this.navigator).navigate(ReportImage.INSTANCE);
                return Unit.INSTANCE;
            case 27: {
                BaseViewModels viewModels = (BaseViewModels) this.navigator;
                // Navigates to settings first and only then sends AppActionDone.
                viewModels.navigate(SettingsDestination.settings);
                viewModels.onAppAction(AppActionDone.INSTANCE);
                return Unit.INSTANCE;
            }
            default:
                ((BaseViewModels) this.navigator).selectImage(new ImageSelection(new Drawing(BaseImageOption.NONE), ImageSource.INSTANCE));
                return Unit.INSTANCE;
        }
    }

    public NavigationCallbacks(PredictionHandler predictionHandler, int variant) {
        this.variant = variant;
        this.navigator = predictionHandler;
    }
}
