/*
 * Composable callback whose six variants each draw one part of a prediction view from the same
 * ViewPredictionViewState. Variant 0 draws a zoomable prediction card with PredictionViewContent
 * content, and variant 1 draws the prediction details. Variant 2 draws a navigation button and a
 * confirm dialog whose body is variant 1 of this class. Variants 3 and 4 draw the avatar and the
 * profile header, and any other variant draws the prompt as clickable text. Every branch first
 * runs the same changed-bits check and calls Q instead of drawing when N returns false.
 */
package app.ui.compose;

import com.telvorix.alledor.domain.model.PredictionListing;
import com.telvorix.alledor.domain.model.PromptKt;

public final class PredictionContentLambda2 implements U9.n_2 {
    public final int variant;
    public final ViewPredictionViewState viewState;

    public PredictionContentLambda2(ViewPredictionViewState viewState, int variant) {
        this.variant = variant;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                ViewPredictionViewState viewState = this.viewState;
                PredictionListing listing = viewState.predictionListing;
                i0.m_2 composer = (i0.m_2) composerArg;
                int changed = (Integer) changedArg;
                // Render unless the inputs are unchanged and skipping is allowed
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(forceFlag, shouldRender)) {
                    // The zoom state comes from the prediction's prompt and feeds both the
                    // modifier chain and the second argument of u0.a_2.a.
                    Jb.w_2 zoomState = PromptKt.zoomState(listing.getPrediction().getPrompt(), composerImpl, 0);
                    // That second argument is 0.0F only while zoomState.c() is exactly 1.0F, and
                    // 1.0F for any other value; for example, 1.5F gives 1.0F. The card content is
                    // PredictionViewContent built on the same viewState with 3.
                    PredictionScreens2.predictionCard(
                            u0.a_2.a(net.engawapg.lib.zoomable.a_2.a(u0.p_2.b, zoomState),
                                    zoomState.c() == 1.0F ? 0.0F : 1.0F),
                            listing.getPrediction(), null,
                            q0.d_2.e(729784793, new PredictionViewContent(viewState, 3), composerImpl), null, null,
                            null, composerImpl, 3072, 116);
                } else {
                    composerImpl.Q();
                }
                return D9.v_2.a;
            }
            case 1: {
                i0.m_2 composer = (i0.m_2) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(forceFlag, shouldRender)) {
                    // Variant 2 also builds this variant as the body of its confirm dialog.
                    ComposeScreensKt.PredictionDetails(this.viewState.predictionListing, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return D9.v_2.a;
            }
            case 2: {
                i0.m_2 composer = (i0.m_2) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(forceFlag, shouldRender)) {
                    // When K returns i0.l.a, a state holding Boolean.FALSE is created with v and
                    // stored through i0, so dialogVisible reads false until that state changes.
                    Object stateValue = composerImpl.K();
                    i0.V_2 empty = i0.l.a;
                    if (stateValue == empty) {
                        stateValue = i0.y_2.v(Boolean.FALSE);
                        composerImpl.i0(stateValue);
                    }
                    i0.b0_2 dialogState = (i0.b0_2) stateValue;
                    Object openAction = composerImpl.K();
                    if (openAction == empty) {
                        // The three StateActionLambda objects share dialogState and differ only in
                        // the numbers 10, 11 and 12; each is created only when its K call returns
                        // i0.l.a.
                        openAction = new StateActionLambda(dialogState, 10);
                        composerImpl.i0(openAction);
                    }
                    ProfileComposables.NavigationButton((U9.a_2) openAction, composerImpl, 6);
                    // The Boolean held in dialogState is read on every draw and becomes
                    // ConfirmDialog's first argument.
                    boolean dialogVisible = (Boolean) dialogState.getValue();
                    Object firstAction = composerImpl.K();
                    if (firstAction == empty) {
                        firstAction = new StateActionLambda(dialogState, 11);
                        composerImpl.i0(firstAction);
                    }
                    U9.a_2 firstCallback = (U9.a_2) firstAction;
                    Object secondAction = composerImpl.K();
                    if (secondAction == empty) {
                        secondAction = new StateActionLambda(dialogState, 12);
                        composerImpl.i0(secondAction);
                    }
                    // The dialog body is variant 1 of this class on the same viewState, so it
                    // renders PredictionDetails for the same listing.
                    ComposeComponents.ConfirmDialog(dialogVisible, firstCallback, (U9.a_2) secondAction, null,
                            q0.d_2.e(1770979495, new PredictionContentLambda2(this.viewState, 1), composerImpl),
                            composerImpl, 25008, 8);
                } else {
                    composerImpl.Q();
                }
                return D9.v_2.a;
            }
            case 3: {
                i0.m_2 composer = (i0.m_2) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(forceFlag, shouldRender)) {
                    // The avatar uses a modifier from e_2.l with u0.p_2.b and 50, and the profile
                    // comes from the listing's user profile.
                    ComposeComponents.AvatarContent(androidx.compose.foundation.layout.e_2.l(u0.p_2.b, 50),
                            this.viewState.predictionListing.getUserProfile(), composerImpl, 6);
                } else {
                    composerImpl.Q();
                }
                return D9.v_2.a;
            }
            case 4: {
                i0.m_2 composer = (i0.m_2) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(forceFlag, shouldRender)) {
                    DatePickerParts.UserProfileHeader(null, this.viewState.predictionListing.getUserProfile(),
                            composerImpl, 0, 1);
                } else {
                    composerImpl.Q();
                }
                return D9.v_2.a;
            }
            // Any variant above 4 lands here and draws the prompt text.
            default: {
                i0.m_2 composer = (i0.m_2) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(forceFlag, shouldRender)) {
                    U0.v0_2 platformService = (U0.v0_2) composerImpl.j(U0.z0_2.e);
                    u0.s_2 paddedModifier = androidx.compose.foundation.layout.a_2.l(u0.p_2.b, 8);
                    ViewPredictionViewState viewState = this.viewState;
                    // Both h calls run because of the bitwise |. A change in viewState or
                    // platformService, or K returning i0.l.a, creates a new ActionTask of kind 1
                    // that captures both values.
                    boolean inputsChanged = composerImpl.h(viewState) | composerImpl.h(platformService);
                    Object clickAction = composerImpl.K();
                    if (inputsChanged || clickAction == i0.l.a) {
                        clickAction = new ActionTask(1, viewState, platformService);
                        composerImpl.i0(clickAction);
                    }
                    u0.s_2 clickableModifier = androidx.compose.foundation.a_2.f(paddedModifier, null,
                            (U9.a_2) clickAction, 15);
                    // A null prediction or prompt along this chain throws NullPointerException
                    // before any text is drawn.
                    String prompt = viewState.predictionListing.getPrediction().getPrompt().getPrompt();
                    e1.P_2 textStyle = ((d0.u4_2) composerImpl.j(d0.v4_2.a)).j;
                    d0.o4_2.b(prompt, clickableModifier, 0L, 0L, i1.B_2.h, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, textStyle, composerImpl, 196608, 0, 65500);
                } else {
                    composerImpl.Q();
                }
                return D9.v_2.a;
            }
        }
    }
}
