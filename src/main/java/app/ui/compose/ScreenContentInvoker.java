/*
 * Function2 that renders one of three screens from eight values fixed at construction, reusing the
 * same Object and Function fields with a different meaning for each kind. Each constructor sets
 * kind (feed 0, login 1, Lora panel 2) and stores its arguments in its own slot order. invoke
 * casts the slots back to that constructor's types before calling FeedSections.renderFeedContent,
 * DatePickerParts.LoginContent or LoraComposablesKt.LoraPanel. Any change to a constructor's slot
 * layout must be mirrored in its invoke branch, or a cast fails or a value reaches the wrong
 * parameter.
 */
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

public final class ScreenContentInvoker implements Function2 {
    /**
     * The slots change type with kind: footer holds the FeedContext for kind 0, errorMessage for
     * kind 1 and the tail Function1 for kind 2.
     */
    public final Object footer;
    public final Function onBack;
    public final int kind;
    public final Object model;
    public final Function actions;
    public final Object subject;
    public final Object text;
    /**
     * body is the only slot typed as Function2, so every constructor must place a Function2 there:
     * password for login, footer for the feed and content for the panel.
     */
    public final Function2 body;
    public final Object header;

    /**
     * Sets kind 1 and keeps the view state and all seven q0.c_2 arguments; flags is not kept.
     */
    public ScreenContentInvoker(LoginViewState viewState,
                    q0.c_2 onSignIn,
                    q0.c_2 onClose,
                    q0.c_2 email,
                    q0.c_2 password,
                    q0.c_2 signInButton,
                    q0.c_2 signUpLink,
                    q0.c_2 errorMessage,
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

    /**
     * Sets kind 0. Parameter names differ from the fields they land in: onBack goes to text,
     * actions to onBack, footer to body, subject to footer and text to actions.
     */
    public ScreenContentInvoker(FeedPredictionState state,
                    PredictionHandler model,
                    ImageUploadSource onBack,
                    Function1 actions,
                    Function2 footer,
                    ViewModelHandle header,
                    FeedContext subject,
                    Function2 text) {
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

    /**
     * Sets kind 2 and stores the list, the two strings and the five callbacks in the slot order
     * subject, model, text, onBack, actions, body, header, footer.
     */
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
                    // These casts read back the kind 0 layout: text holds the ImageUploadSource,
                    // onBack the Function1, header the ViewModelHandle, footer the FeedContext and
                    // actions the Function2.
                    FeedPredictionState state = (FeedPredictionState) subject;
                    PredictionHandler model = (PredictionHandler) this.model;
                    ImageUploadSource source = (ImageUploadSource) text;
                    Function1 onBack = (Function1) this.onBack;
                    ViewModelHandle handle = (ViewModelHandle) header;
                    FeedContext subject = (FeedContext) footer;
                    Function2 actions = (Function2) this.actions;

                    i0.m_2 composer = (i0.m_2) o1;
                    int flags = ((Integer) o2).intValue();
                    // This flag and the low bit go to N. Only when N returns true are the profile,
                    // badges and callbacks read and the feed rendered; otherwise Q is called. For
                    // an incoming 2 the low bits are 10, so the flag is false.
                    boolean nonComposingFlag = ((flags & 3) != 2);
                    int maskedChanged = (flags & 1);
                    i0.r_2 composerImpl = (i0.r_2) composer;
                    if (composerImpl.N(maskedChanged, nonComposingFlag)) {
                        UserProfile profile = state.currentUserProfile;
                        Badges badges = state.badges;
                        boolean changedPrefs = composerImpl.f(model);
                        Object rememberedValue = composerImpl.K();
                        i0.V_2 emptyValue = i0.l.a;
                        // Each of the four handlers, codes 19 to 22, follows the same rule: build
                        // a new ViewActionHandler and pass it to i0 when f(model) is true or K
                        // returned i0.l.a, else reuse the object from K.
                        if (changedPrefs || rememberedValue == emptyValue) {
                            rememberedValue = new app.core.ViewActionHandler(model, 19);
                            composerImpl.i0(rememberedValue);
                        }
                        // Codes 19, 20 and 21 pass through rememberStableCallback with the
                        // composer and become onAction, onArtwork and onSectionComplete.
                        Function1 onAction = RememberStableCallback.rememberStableCallback((Function1) rememberedValue, composerImpl);

                        boolean changedBase64 = composerImpl.f(model);
                        rememberedValue = composerImpl.K();
                        if (changedBase64 || rememberedValue == emptyValue) {
                            rememberedValue = new app.core.ViewActionHandler(model, 20);
                            composerImpl.i0(rememberedValue);
                        }
                        Function1 onArtwork = RememberStableCallback.rememberStableCallback((Function1) rememberedValue, composerImpl);

                        boolean changedUpdate = composerImpl.f(model);
                        rememberedValue = composerImpl.K();
                        if (changedUpdate || rememberedValue == emptyValue) {
                            rememberedValue = new app.core.ViewActionHandler(model, 21);
                            composerImpl.i0(rememberedValue);
                        }
                        Function1 onSectionComplete = RememberStableCallback.rememberStableCallback((Function1) rememberedValue, composerImpl);

                        boolean changedTags = composerImpl.f(model);
                        rememberedValue = composerImpl.K();
                        if (changedTags || rememberedValue == emptyValue) {
                            rememberedValue = new app.core.ViewActionHandler(model, 22);
                            composerImpl.i0(rememberedValue);
                        }
                        // This callback is passed on without being wrapped
                        Function1 onTagSelected = (Function1) rememberedValue;

                        // The Function2 from the actions slot is wrapped in a kind 1
                        // CallbackAdapter and passed with the fixed constant -81109779 and the
                        // composer to q0.d_2.e; the result becomes extraContent.
                        q0.c_2 extraContent = q0.d_2.e(-81109779, new CallbackAdapter(1, actions), composerImpl);

                        // Argument order here differs from the constructor: body, which holds the
                        // feed constructor's footer Function2, goes sixth. The final 1572872 is a
                        // fixed constant, not derived from flags.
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
                        composerImpl.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1 reads the login layout back in constructor order and calls
                    // LoginContent with no composer check, passing i0.y_2.E(115043761) in place of
                    // the incoming int.
                    LoginViewState viewState = (LoginViewState) subject;
                    q0.c_2 onSignIn = (q0.c_2) model;
                    q0.c_2 onClose = (q0.c_2) text;
                    q0.c_2 email = (q0.c_2) this.onBack;
                    q0.c_2 password = (q0.c_2) body;
                    q0.c_2 signInButton = (q0.c_2) actions;
                    q0.c_2 signUpLink = (q0.c_2) header;
                    q0.c_2 errorMessage = (q0.c_2) footer;

                    i0.m_2 composer = (i0.m_2) o1;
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
                            i0.y_2.E(115043761)
                    );
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The cast to List<String> is unchecked at runtime, so a list holding other
                    // types fails only where an element is read as a String.
                    List<String> values = (List<String>) subject;
                    String selected = (String) model;
                    String input = (String) text;
                    Function1 onChange = (Function1) onBack;
                    Function1 onApplyAll = (Function1) actions;
                    Function2 buttonsContent = body;
                    Function3 actionRow = (Function3) header;
                    Function1 refreshGuide = (Function1) footer;

                    i0.m_2 composer = (i0.m_2) o1;
                    int flags = ((Integer) o2).intValue();
                    // LoraPanel receives the eight values in slot order plus i0.y_2.E(1), whatever
                    // the second invoke argument is.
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
                            i0.y_2.E(1)
                    );
                    return Unit.INSTANCE;
                }
        }
    }
}
