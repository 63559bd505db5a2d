/*
 * Maps an integer chosen at construction to one user action on a screen view model, so a single
 * no-argument callback class can serve many buttons. The handler is stored once, and each invoke()
 * runs exactly one branch picked by variant, then returns Unit. Most branches cast the handler to
 * BaseViewModels and either navigate to a route, send an app or auth action, or call a view-model
 * method directly. Values outside the listed cases, negatives included, fall to a branch that
 * deletes the selected uploads on a coroutine.
 */
package app.ui.compose;

import app.core.AppAction;
import app.core.AppActionNone;
import app.core.AppActionProfile;
import app.core.AppActionStart;
import app.core.AppActionSupport;
import app.core.DefaultSubscription;
import app.core.NavigateRoute;
import app.core.SetPostSignInActions;
import app.viewmodel.SignOut;
import com.telvorix.alledor.domain.logic.PromptUpdate;
import com.telvorix.alledor.domain.model.PaywallPlacementLocation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

/**
 * Zero-argument callback whose effect depends only on the two constructor values, so it can be
 * handed to click handlers as a Function0.
 */
public final class BusinessActionHandler implements Function0 {
    public final PredictionHandler handler;
    public final int variant;

    /**
     * For every variant except 0, handler must actually be a BaseViewModels, or the cast inside
     * invoke() throws ClassCastException when the callback fires rather than here.
     */
    public BusinessActionHandler(PredictionHandler handler, int variant) {
        this.variant = variant;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Several variants share one effect: 1 and 14 both open SignUpRoute; 2 and 4 both open
        // EditProfile.route2; 6 and 7 both send AppActionStart; 18, 20, 25 and 26 all call
        // validateToken; 19 and 24 call refreshToken; 21 and 27 send a Support profile action.
        switch (this.variant) {
            case 0:
                // Only branch that calls the handler through the PredictionHandler type without a
                // cast, so it works for any handler implementation.
                this.handler.updatePrompt(new PromptUpdate.ExampleImage(""));
                return Unit.INSTANCE;
            case 1:
                ((BaseViewModels) this.handler).navigate(SignUpRoute.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((BaseViewModels) this.handler).navigate(EditProfile.route2);
                return Unit.INSTANCE;
            case 3:
                ((BaseViewModels) this.handler).onAppAction(new AppActionProfile(PaywallPlacementLocation.UserProfile.INSTANCE));
                return Unit.INSTANCE;
            case 4:
                ((BaseViewModels) this.handler).navigate(EditProfile.route2);
                return Unit.INSTANCE;
            case 5:
                ((BaseViewModels) this.handler).onShareProfile();
                return Unit.INSTANCE;
            case 6:
                ((BaseViewModels) this.handler).onAppAction(AppActionStart.instance);
                return Unit.INSTANCE;
            case 7:
                ((BaseViewModels) this.handler).onAppAction(AppActionStart.instance);
                return Unit.INSTANCE;
            case 8:
                ((BaseViewModels) this.handler).onRateApp();
                return Unit.INSTANCE;
            case 9:
                ((BaseViewModels) this.handler).onRateAppDecline();
                return Unit.INSTANCE;
            case 10:
                ((BaseViewModels) this.handler).navigate(NsfwFilterRoute.instance);
                return Unit.INSTANCE;
            case 11:
                ((BaseViewModels) this.handler).onAppAction(new AppActionProfile(PaywallPlacementLocation.Settings.INSTANCE));
                return Unit.INSTANCE;
            case 12:
                ((BaseViewModels) this.handler).onAppAction(AppActionSupport.instance);
                return Unit.INSTANCE;
            case 13:
                ((BaseViewModels) this.handler).onAuthAction(SignOut.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ((BaseViewModels) this.handler).navigate(SignUpRoute.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                ((BaseViewModels) this.handler).onAppAction(AppActionNone.instance);
                return Unit.INSTANCE;
            case 16:
                // Steps run in order: clear any pending app action with AppActionNone, register
                // the actions to run after sign-in, then open the sign-up route, so the sign-in
                // flow starts with those follow-up actions already recorded.
                BaseViewModels baseViewModels = (BaseViewModels) this.handler;
                baseViewModels.onAppAction(AppActionNone.instance);
                // The list order is kept: NavigateRoute first, then DefaultSubscription.
                baseViewModels.onAppAction(new SetPostSignInActions(CollectionsKt.listOf(new AppAction[]{new NavigateRoute(), DefaultSubscription.instance})));
                baseViewModels.navigate(SignUpRoute.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                ((BaseViewModels) this.handler).back();
                return Unit.INSTANCE;
            case 18:
                ((BaseViewModels) this.handler).validateToken();
                return Unit.INSTANCE;
            case 19:
                ((BaseViewModels) this.handler).refreshToken();
                return Unit.INSTANCE;
            case 20:
                ((BaseViewModels) this.handler).validateToken();
                return Unit.INSTANCE;
            case 21:
                ((BaseViewModels) this.handler).onAppAction(new AppActionProfile(PaywallPlacementLocation.Support.INSTANCE));
                return Unit.INSTANCE;
            case 22:
                ((BaseViewModels) this.handler).navigate(Diagnostics.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                ((BaseViewModels) this.handler).navigate(Faq.route3);
                return Unit.INSTANCE;
            case 24:
                ((BaseViewModels) this.handler).refreshToken();
                return Unit.INSTANCE;
            case 25:
                ((BaseViewModels) this.handler).validateToken();
                return Unit.INSTANCE;
            case 26:
                ((BaseViewModels) this.handler).validateToken();
                return Unit.INSTANCE;
            case 27:
                ((BaseViewModels) this.handler).onAppAction(new AppActionProfile(PaywallPlacementLocation.Support.INSTANCE));
                return Unit.INSTANCE;
            case 28:
                ((BaseViewModels) this.handler).getUploadsViewModel().unselectAll();
                return Unit.INSTANCE;
            default:
                // Catch-all for every variant not listed above, so an unexpected number deletes
                // selected uploads instead of failing.
                BaseViewModels baseViewModels2 = (BaseViewModels) this.handler;
                // The delete task is launched on the view model's lifecycle scope with default
                // start, so invoke() returns Unit at once without waiting for the deletion to
                // finish.
                BuildersKt.launch(baseViewModels2.getLifecycleScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteSelectedUploadsTask(baseViewModels2));
                return Unit.INSTANCE;
        }
    }
}
