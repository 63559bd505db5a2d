/*
 * Packs six loosely typed values and a case number so that one two-argument callable can render
 * one of four dialog bodies. Each constructor fills the fields in the order its case later casts
 * them back, so a field's type depends on caseIndex. Cases 0 and 1 first test the flags through
 * ComposerImpl.N and call Q when it returns false. Otherwise they read MutableState values, get or
 * rebuild callback objects through K and i0, and pass them to ImageViewer or
 * renderVisibilityControls. Case 2 and the default hand their fields straight to reasonsSection or
 * PredictionImage without that test.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.Prediction;
import com.telvorix.alledor.domain.model.UserProfile;

import java.util.List;
import U9.Function0;
import U9.Function1;
import U9.Function2;
import D9.Unit;
import i0.Composer;
import i0.ComposerImpl;
import i0.MutableState;
import i0.State;

public final class DialogContent implements Function2 {
    /**
     * The typed constructors set 0 and 1. The third constructor sets any value: 2 picks
     * reasonsSection, and every other value except 0 and 1 picks PredictionImage.
     */
    public final int caseIndex;
    /**
     * The six fields hold plain Objects and are cast in each case, so a value of the wrong type
     * for the chosen case throws ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public DialogContent(CropViewState cropViewState, PredictionHandler predictionHandler, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.caseIndex = 0;
        this.first = cropViewState;
        this.second = predictionHandler;
        this.third = mutableState;
        this.fourth = mutableState2;
        this.fifth = mutableState3;
        this.sixth = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                {
                    CropViewState cropViewState = (CropViewState) this.first;
                    PredictionHandler handler = (PredictionHandler) this.second;
                    MutableState toggleState = (MutableState) this.third;
                    State secondToggleState = (MutableState) this.fourth;
                    State amountState = (MutableState) this.fifth;
                    MutableState resultState = (MutableState) this.sixth;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    // With flags 2, (2 & 3) is 2, so shouldRun is false and forceFlag is 0. With
                    // flags 3, shouldRun is true and forceFlag is 1. With flags 0, shouldRun is
                    // true and forceFlag is 0.
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.N(forceFlag, shouldRun)) {
                        // These unboxing casts throw NullPointerException if a state holds null.
                        boolean toggled = (Boolean) toggleState.getValue();
                        boolean secondToggled = (Boolean) secondToggleState.getValue();
                        float amount = ((Number) amountState.getValue()).floatValue();
                        // Using | rather than || means both f calls run on every pass, whatever
                        // the first one returns.
                        boolean changed = composerImpl.f(handler) | composerImpl.f(cropViewState);
                        Object selectAction = composerImpl.K();
                        i0.V_2 empty = i0.l.a;
                        // The select action is rebuilt when either f check is true or K returns
                        // the value held in i0.l.a. Otherwise the object K returned is reused.
                        if (changed || selectAction == empty) {
                            selectAction = new ImageSelectAction(handler, cropViewState, toggleState);
                            composerImpl.i0(selectAction);
                        }
                        Function1 onSelect = (Function1) selectAction;
                        // The result action is keyed only on handler, so a change to cropViewState
                        // alone keeps the previous result action.
                        boolean handlerChanged = composerImpl.f(handler);
                        Object resultAction = composerImpl.K();
                        if (handlerChanged || resultAction == empty) {
                            resultAction = new ColorPickerAccountDropdown(handler, resultState, 1);
                            composerImpl.i0(resultAction);
                        }
                        CropScreenKt.ImageViewer(cropViewState, toggled, secondToggled, onSelect, amount, (Function1) resultAction, composerImpl, 0);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.a;
                }
            case 1:
                {
                    Prediction prediction = (Prediction) this.first;
                    FeedPredictionState feedPredictionState = (FeedPredictionState) this.second;
                    MutableState menuState = (MutableState) this.third;
                    Function1 onAction = (Function1) this.fifth;
                    UserProfile userProfile = (UserProfile) this.sixth;
                    // fourth holds the second constructor's last MutableState, and only the report
                    // action below uses it.
                    MutableState reportState = (MutableState) this.fourth;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.N(forceFlag, shouldRun)) {
                        boolean menuShown = (Boolean) menuState.getValue();
                        // This is true only when the prediction is published and isOwner is set; a
                        // published prediction with isOwner false gives false.
                        boolean published = prediction.getPublished() && feedPredictionState.isOwner;
                        // Both menu actions are keyed on the same four values, and | keeps all
                        // four f calls running on every pass.
                        boolean changed = composerImpl.f(menuState) | composerImpl.f(onAction) | composerImpl.f(userProfile) | composerImpl.f(prediction);
                        Object firstAction = composerImpl.K();
                        i0.V_2 empty = i0.l.a;
                        if (changed || firstAction == empty) {
                            firstAction = new PredictionMenuAction(onAction, userProfile, prediction, menuState, 0);
                            composerImpl.i0(firstAction);
                        }
                        Function0 onFirst = (Function0) firstAction;
                        boolean changed2 = composerImpl.f(menuState) | composerImpl.f(onAction) | composerImpl.f(userProfile) | composerImpl.f(prediction);
                        Object secondAction = composerImpl.K();
                        if (changed2 || secondAction == empty) {
                            // This takes the same inputs as the first action; only the final
                            // argument differs, 1 instead of 0.
                            secondAction = new PredictionMenuAction(onAction, userProfile, prediction, menuState, 1);
                            composerImpl.i0(secondAction);
                        }
                        Function0 onSecond = (Function0) secondAction;
                        // This is keyed on reportState instead of menuState, so a change in
                        // menuState alone leaves the report action as it was.
                        boolean changed3 = composerImpl.f(reportState) | composerImpl.f(onAction) | composerImpl.f(userProfile) | composerImpl.f(prediction);
                        Object reportAction = composerImpl.K();
                        if (changed3 || reportAction == empty) {
                            reportAction = new PredictionMenuAction(onAction, userProfile, prediction, reportState, 2);
                            composerImpl.i0(reportAction);
                        }
                        PredictionScreens2.renderVisibilityControls(menuShown, published, onFirst, onSecond, (Function0) reportAction, composerImpl, 0);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.a;
                }
            case 2:
                {
                    List reasons = (List) this.first;
                    List selected = (List) this.second;
                    Function1 thirdCallback = (Function1) this.third;
                    Function1 fourthCallback = (Function1) this.fourth;
                    String text = (String) this.fifth;
                    Function1 sixthCallback = (Function1) this.sixth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Case 2 and the default run with no N check and pass i0.y_2.E(200065) or E(1)
                    // as flags. The Integer is unboxed on the line above, so a null second
                    // argument still throws.
                    ReportContent.reasonsSection(reasons, selected, thirdCallback, fourthCallback, text, sixthCallback, composer, i0.y_2.E(200065));
                    break;
                }
            default:
                {
                    Prediction prediction = (Prediction) this.first;
                    Function2 secondCallback = (Function2) this.second;
                    U9.o_2 thirdCallback = (U9.o_2) this.third;
                    Function0 fourthCallback = (Function0) this.fourth;
                    R0.j_2 fifthValue = (R0.j_2) this.fifth;
                    Function1 sixthCallback = (Function1) this.sixth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    PredictionScreens2.PredictionImage(prediction, secondCallback, thirdCallback, fourthCallback, fifthValue, sixthCallback, composer, i0.y_2.E(1));
                    break;
                }
        }
        return Unit.a;
    }

    /**
     * Sets caseIndex to 1. The field order differs from the parameter order: function1 goes to
     * fifth, userProfile to sixth and the last MutableState to fourth.
     */
    public DialogContent(Prediction prediction, FeedPredictionState feedPredictionState, MutableState mutableState, Function1 function1, UserProfile userProfile, MutableState mutableState2) {
        this.caseIndex = 1;
        this.first = prediction;
        this.second = feedPredictionState;
        this.third = mutableState;
        this.fifth = function1;
        this.sixth = userProfile;
        this.fourth = mutableState2;
    }

    /**
     * Takes caseIndex from i2, so callers choose case 2 or the default. Passing 0 or 1 here sends
     * these values to the CropViewState or Prediction casts, which throw ClassCastException unless
     * the types match.
     */
    public DialogContent(Object obj, Object obj2, D9.c_2 block, D9.c_2 block2, Object obj3, Function1 function1, int i, int i2) {
        this.caseIndex = i2;
        this.first = obj;
        this.second = obj2;
        this.third = block;
        this.fourth = block2;
        this.fifth = obj3;
        this.sixth = function1;
    }
}
