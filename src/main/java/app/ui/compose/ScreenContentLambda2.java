/*
 * Replays one of two large screens, chosen by the constructor used: the image-editor panel (kind
 * 0) or the support content (kind 1). Five Object fields and seven Function0 fields are shared by
 * both shapes, so the same field holds different types in each kind, and invoke casts them back
 * according to kind. Each constructor fills all twelve fields. The composer is the first invoke
 * argument; the second is ignored.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.ImageEditorState;
import com.telvorix.alledor.domain.model.RemoteConfig;
import com.telvorix.alledor.domain.model.User;
import com.telvorix.alledor.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int kind;
    /**
     * Kind 0: the ImageEditorState; kind 1: the User.
     */
    public final Object firstValue;
    /**
     * Kind 0: a Function1 callback; kind 1: the SupportViewState.
     */
    public final Object secondValue;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Kind 0: a Function1 callback; kind 1: the UserProfile.
     */
    public final Object thirdValue;
    /**
     * Kind 0: a Function1 callback; kind 1: the DiagnosticsState.
     */
    public final Object fourthValue;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    /**
     * Kind 0: a Function0 passed last to the panel; kind 1: the RemoteConfig.
     */
    public final Object fifthValue;

    /**
     * Builds the kind 0 shape; here fifthValue receives a Function0 even though it is declared as
     * Object.
     */
    public ScreenContentLambda2(ImageEditorState imageEditorState, Function1 secondValue, Function0 firstAction, Function0 secondAction, Function1 thirdValue, Function1 fourthValue, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function0 seventhAction, Function0 fifthValue, int changed) {
        this.kind = 0;
        this.firstValue = imageEditorState;
        this.secondValue = secondValue;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.fifthValue = fifthValue;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                // These casts hold only because kind 0 is set solely by the constructor that
                // stores these exact types.
                ImageEditorState imageEditorState = (ImageEditorState) firstValue;
                Function1 firstCallback = (Function1) secondValue;
                Function1 secondCallback = (Function1) thirdValue;
                Function1 thirdCallback = (Function1) fourthValue;
                Function0 lastAction = (Function0) fifthValue;
                i0.m_2 composer = (i0.m_2) o;
                // E gets a fixed value here, not one taken from a field or a constructor argument.
                int updated = i0.y_2.E(907763761);
                // The panel takes the three Function1 callbacks interleaved with the actions:
                // secondValue right after the state, then thirdValue and fourthValue after
                // secondAction.
                PhotoEditorUi.EditorPanel(imageEditorState, firstCallback, firstAction, secondAction, secondCallback, thirdCallback, thirdAction, fourthAction, fifthAction, sixthAction, seventhAction, lastAction, composer, updated);
                break;
            }
            default: {
                User user = (User) firstValue;
                SupportViewState supportViewState = (SupportViewState) secondValue;
                UserProfile userProfile = (UserProfile) thirdValue;
                DiagnosticsState diagnosticsState = (DiagnosticsState) fourthValue;
                RemoteConfig remoteConfig = (RemoteConfig) fifthValue;
                i0.m_2 composer = (i0.m_2) o;
                // Kind 1 gives E the constant 1.
                int updated = i0.y_2.E(1);
                SupportScreenKt.SupportContent(user, supportViewState, userProfile, diagnosticsState, remoteConfig, firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, seventhAction, composer, updated);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the kind 1 shape: the five values fill the Object fields and the seven actions fill
     * the Function0 fields one for one.
     */
    public ScreenContentLambda2(User user, SupportViewState supportViewState, UserProfile userProfile, DiagnosticsState diagnosticsState, RemoteConfig remoteConfig, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function0 seventhAction, int changed) {
        this.kind = 1;
        this.firstValue = user;
        this.secondValue = supportViewState;
        this.thirdValue = userProfile;
        this.fourthValue = diagnosticsState;
        this.fifthValue = remoteConfig;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
    }
}
