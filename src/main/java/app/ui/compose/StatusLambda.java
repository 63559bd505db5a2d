/*
 * Renders one of two status areas from a LoadingViewState and a PredictionHandler. Branch 0 shows
 * an ad panel when showAd is set, otherwise a web page view when miniGameUrl is non-empty,
 * otherwise nothing. Any other switching_field shows a premium badge button when showPremiumLink
 * is set. Both branches first test N with bits from the Integer argument and call Q when it
 * returns false.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatusLambda implements Function2 {
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ LoadingViewState f$0;
    public final /* synthetic */ PredictionHandler f$1;

    public /* synthetic */ StatusLambda(LoadingViewState loadingViewState, PredictionHandler predictionHandler, int i) {
        this.switching_field = i;
        this.f$0 = loadingViewState;
        this.f$1 = predictionHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i0.V_2 emptyValue;
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                int changedBits = ((Integer) obj2).intValue();
                boolean z = (changedBits & 3) != 2;
                int i = changedBits & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.N(i, z)) {
                    LoadingViewState loadingViewState = this.f$0;
                    // showAd is tested before miniGameUrl, so when both apply only AdPanel
                    // appears; AdPanel receives showAd itself, which is always true on this path.
                    boolean z2 = loadingViewState.showAd;
                    PredictionHandler predictionHandler = this.f$1;
                    if (z2) {
                        // Each of the three outcomes calls X with its own constant and then
                        // p(false), so exactly one X is paired with one p whichever way the state
                        // goes.
                        composerImpl.X(396025509);
                        ComposeScreensKt.AdPanel(predictionHandler, loadingViewState.showAd, composerImpl, 0);
                        composerImpl.p(false);
                    } else {
                        // An empty miniGameUrl renders nothing; a null one throws
                        // NullPointerException from length().
                        if (loadingViewState.miniGameUrl.length() <= 0) {
                            composerImpl.X(393831577);
                            composerImpl.p(false);
                        } else {
                            composerImpl.X(396162591);
                            PredictionScreens.WebPageView(predictionHandler, composerImpl, 0);
                            composerImpl.p(false);
                        }
                    }
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changedBits2 = ((Integer) obj2).intValue();
                boolean z3 = (changedBits2 & 3) != 2;
                int i2 = changedBits2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.N(i2, z3)) {
                    if (this.f$0.showPremiumLink) {
                        composerImpl2.X(1231816274);
                        PredictionHandler predictionHandler2 = this.f$1;
                        boolean changedArg = composerImpl2.f(predictionHandler2);
                        Object remembered = composerImpl2.K();
                        // The NavigationCallbacks with code 16 is rebuilt and passed to i0 only
                        // when f returns true for the handler or K returns i0.l.a. Because ||
                        // stops early, emptyValue is assigned only when f returned false.
                        if (changedArg || remembered == (emptyValue = i0.l.a)) {
                            remembered = new NavigationCallbacks(predictionHandler2, 16);
                            composerImpl2.i0(remembered);
                        }
                        PredictionScreens.PremiumBadgeButton((Function0) remembered, composerImpl2, 0);
                    } else {
                        composerImpl2.X(1229044533);
                    }
                    // p(false) runs after both the premium path and the empty path, so each X call
                    // here is followed by exactly one p.
                    composerImpl2.p(false);
                } else {
                    composerImpl2.Q();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
