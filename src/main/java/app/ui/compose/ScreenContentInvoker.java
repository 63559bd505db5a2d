package app.ui.compose;

import com.telvorix.alledor.domain.model.Badges;
import com.telvorix.alledor.domain.model.UserProfile;
import app.chat.ViewModelHandle;
import app.core.CallbackAdapter;
import app.core.ViewActionHandler;
import app.domain.FeedContext;
import app.upload.ImageUploadSource;

import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda for three screens; each constructor stores its arguments in the generic fields
 * in its own order, and invoke must read them back in exactly that order.
 */
public final class ScreenContentInvoker implements Function2 {
    public final Object footer;
    public final Function onBack;
    public final int kind;
    public final Object model;
    public final Function actions;
    public final Object subject;
    public final Object text;
    public final Function2 body;
    public final Object header;

    public ScreenContentInvoker(LoginViewState viewState,
                    androidx.compose.runtime.internal.ComposableLambda onSignIn,
                    androidx.compose.runtime.internal.ComposableLambda onClose,
                    androidx.compose.runtime.internal.ComposableLambda email,
                    androidx.compose.runtime.internal.ComposableLambda password,
                    androidx.compose.runtime.internal.ComposableLambda signInButton,
                    androidx.compose.runtime.internal.ComposableLambda signUpLink,
                    androidx.compose.runtime.internal.ComposableLambda errorMessage,
                    int flags) {
        this.kind = 1;
        this.subject = viewState;
        this.model = onSignIn;
        this.text = onClose;
        this.onBack = email;
        this.body = password;
        this.actions = signInButton;
        this.header = signUpLink;
        this.footer = errorMessage;
    }

    public ScreenContentInvoker(FeedPredictionState state,
                    PredictionHandler model,
                    ImageUploadSource onBack,
                    Function1 actions,
                    Function2 footer,
                    ViewModelHandle header,
                    FeedContext subject,
                    Function2 text) {
        // Kind 0 crosses names: onBack goes to text, actions to onBack, footer to body, subject to
        // footer and text to actions.
        this.kind = 0;
        this.subject = state;
        this.model = model;
        this.text = onBack;
        this.onBack = actions;
        this.body = footer;
        this.header = header;
        this.footer = subject;
        this.actions = text;
    }

    public ScreenContentInvoker(List<String> choices,
                    String selection,
                    String extraControls,
                    Function1 callbacks,
                    Function1 callbacks2,
                    Function2 content,
                    Function3 scope,
                    Function1 tail,
                    int flags) {
        this.kind = 2;
        this.subject = choices;
        this.model = selection;
        this.text = extraControls;
        this.onBack = callbacks;
        this.actions = callbacks2;
        this.body = content;
        this.header = scope;
        this.footer = tail;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    FeedPredictionState state = (FeedPredictionState) subject;
                    PredictionHandler model = (PredictionHandler) this.model;
                    ImageUploadSource source = (ImageUploadSource) text;
                    Function1 onBack = (Function1) this.onBack;
                    ViewModelHandle handle = (ViewModelHandle) header;
                    FeedContext subject = (FeedContext) footer;
                    Function2 actions = (Function2) this.actions;

                    Composer composer = (Composer) o1;
                    int flags = ((Integer) o2).intValue();
                    // The low two bits of flags equal to 2 mean nothing changed, letting N skip
                    // the whole feed group; Q then skips it.
                    boolean nonComposingFlag = ((flags & 3) != 2);
                    int maskedChanged = (flags & 1);
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(maskedChanged, nonComposingFlag)) {
                        UserProfile profile = state.currentUserProfile;
                        Badges badges = state.badges;
                        boolean changedPrefs = composerImpl.changed(model);
                        Object rememberedValue = composerImpl.rememberedValue();
                        Object emptyValue = Composer.Companion.getEmpty();
                        // Each of the four handler callbacks is re-created whenever the model
                        // changes, each with its own kind 19 to 22, and checked one after another
                        // so the remembered slots stay in the same order on every pass.
                        if (changedPrefs || rememberedValue == emptyValue) {
                            rememberedValue = new app.core.ViewActionHandler(model, 19);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The first three callbacks go through rememberStableCallback; the tag
                        // callback is passed as it was remembered.
                        Function1 onAction = RememberStableCallback.rememberStableCallback((Function1) rememberedValue, composerImpl);

                        boolean changedBase64 = composerImpl.changed(model);
                        rememberedValue = composerImpl.rememberedValue();
                        if (changedBase64 || rememberedValue == emptyValue) {
                            rememberedValue = new app.core.ViewActionHandler(model, 20);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Function1 onArtwork = RememberStableCallback.rememberStableCallback((Function1) rememberedValue, composerImpl);

                        boolean changedUpdate = composerImpl.changed(model);
                        rememberedValue = composerImpl.rememberedValue();
                        if (changedUpdate || rememberedValue == emptyValue) {
                            rememberedValue = new app.core.ViewActionHandler(model, 21);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Function1 onSectionComplete = RememberStableCallback.rememberStableCallback((Function1) rememberedValue, composerImpl);

                        boolean changedTags = composerImpl.changed(model);
                        rememberedValue = composerImpl.rememberedValue();
                        if (changedTags || rememberedValue == emptyValue) {
                            rememberedValue = new app.core.ViewActionHandler(model, 22);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // This callback is passed on without being wrapped
                        Function1 onTagSelected = (Function1) rememberedValue;

                        // The extra content wraps the actions lambda under a fixed group key,
                        // which must stay the same across recompositions.
                        androidx.compose.runtime.internal.ComposableLambda extraContent = ComposableLambdaKt.rememberComposableLambda(-81109779, new CallbackAdapter(1, actions), composerImpl);

                        FeedSections.renderFeedContent(
                                source,
                                onBack,
                                onTagSelected,
                                onSectionComplete,
                                state,
                                body,
                                extraContent,
                                onArtwork,
                                handle,
                                profile,
                                badges,
                                onAction,
                                subject,
                                composerImpl,
                                1572872
                        );
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1 takes no stored flags; the value for changed is a fixed constant.
                    LoginViewState viewState = (LoginViewState) subject;
                    androidx.compose.runtime.internal.ComposableLambda onSignIn = (androidx.compose.runtime.internal.ComposableLambda) model;
                    androidx.compose.runtime.internal.ComposableLambda onClose = (androidx.compose.runtime.internal.ComposableLambda) text;
                    androidx.compose.runtime.internal.ComposableLambda email = (androidx.compose.runtime.internal.ComposableLambda) this.onBack;
                    androidx.compose.runtime.internal.ComposableLambda password = (androidx.compose.runtime.internal.ComposableLambda) body;
                    androidx.compose.runtime.internal.ComposableLambda signInButton = (androidx.compose.runtime.internal.ComposableLambda) actions;
                    androidx.compose.runtime.internal.ComposableLambda signUpLink = (androidx.compose.runtime.internal.ComposableLambda) header;
                    androidx.compose.runtime.internal.ComposableLambda errorMessage = (androidx.compose.runtime.internal.ComposableLambda) footer;

                    Composer composer = (Composer) o1;
                    Integer flags = (Integer) o2;
                    DatePickerParts.LoginContent(
                            viewState,
                            onSignIn,
                            onClose,
                            email,
                            password,
                            signInButton,
                            signUpLink,
                            errorMessage,
                            composer,
                            RecomposeScopeImplKt.updateChangedFlags(115043761)
                    );
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Kind 2 passes the stored lists and callbacks straight through and ignores
                    // the incoming flags.
                    List<String> values = (List<String>) subject;
                    String selected = (String) model;
                    String input = (String) text;
                    Function1 onChange = (Function1) onBack;
                    Function1 onApplyAll = (Function1) actions;
                    Function2 buttonsContent = body;
                    Function3 actionRow = (Function3) header;
                    Function1 refreshGuide = (Function1) footer;

                    Composer composer = (Composer) o1;
                    int flags = ((Integer) o2).intValue();
                    LoraComposablesKt.LoraPanel(
                            values,
                            selected,
                            input,
                            onChange,
                            onApplyAll,
                            buttonsContent,
                            actionRow,
                            refreshGuide,
                            composer,
                            RecomposeScopeImplKt.updateChangedFlags(1)
                    );
                    return Unit.INSTANCE;
                }
        }
    }
}
