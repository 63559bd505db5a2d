/*
 * Draws one of eleven small pieces of UI chosen by variant, all built on the single state it
 * holds. When the run check fails it calls Q and returns without drawing. Variants 0, 1, 2, 7, 8
 * and the default keep a callback over state, built once with a type code, and hand it with a
 * fixed content lambda to a d0.x2_2 call. Variants 3 to 6 and 9 read state's value to choose what
 * is drawn. State holds a Boolean for variants 3, 4, 5 and 9, and an ImageEditorState for variant
 * 6.
 */
package app.ui.compose;

import app.ui.callbacks.StateCallback;
import com.telvorix.alledor.domain.model.ImageEditorState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsContent implements Function2 {
    public final int variant;
    public final i0.b0_2 state;

    public SettingsContent(i0.b0_2 mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i0.m_2 composer = (i0.m_2) obj;
        int changed = (Integer) obj2;
        // For example, changed 2 gives false and changed 0 or 1 gives true.
        boolean shouldRun = (changed & 3) != 2;
        i0.r_2 composerImpl = (i0.r_2) composer;
        // Returning early here keeps the whole switch from running when this check fails.
        if (!composerImpl.N(changed & 1, shouldRun)) {
            composerImpl.Q();
            return Unit.INSTANCE;
        }
        switch (this.variant) {
            case 0: {
                // Cases 0, 1 and 2 differ only in the StateCallback code (12, 13, 14) and the
                // content lambda (16, 18, 20). Each creates its callback only when the stored
                // value equals i0.l.a, so the first one built is reused.
                Object rememberedValue = composerImpl.K();
                if (rememberedValue == i0.l.a) {
                    rememberedValue = new StateCallback(this.state, 12);
                    composerImpl.i0(rememberedValue);
                }
                d0.x2_2.f((Function0) rememberedValue, null, false, null, null, null, null, ComposableLambdas.contentLambda16, composerImpl, 805306374, 510);
                break;
            }
            case 1: {
                Object rememberedValue = composerImpl.K();
                if (rememberedValue == i0.l.a) {
                    rememberedValue = new StateCallback(this.state, 13);
                    composerImpl.i0(rememberedValue);
                }
                d0.x2_2.f((Function0) rememberedValue, null, false, null, null, null, null, ComposableLambdas.contentLambda18, composerImpl, 805306374, 510);
                break;
            }
            case 2: {
                Object rememberedValue = composerImpl.K();
                if (rememberedValue == i0.l.a) {
                    rememberedValue = new StateCallback(this.state, 14);
                    composerImpl.i0(rememberedValue);
                }
                d0.x2_2.f((Function0) rememberedValue, null, false, null, null, null, null, ComposableLambdas.contentLambda20, composerImpl, 805306374, 510);
                break;
            }
            case 3: {
                i0.b0_2 mutableState = this.state;
                // The icon and the text come from the same Boolean. True gives the first resource
                // with "Hide password", and false gives the second with "Show password".
                int iconRes = ((Boolean) mutableState.getValue()).booleanValue() ? 2131231348 : 2131231350;
                String description = ((Boolean) mutableState.getValue()).booleanValue() ? "Hide password" : "Show password";
                // Unlike cases 0 to 2, the StateCallback with code 21 is also rebuilt when f
                // reports true for mutableState, not only when nothing is stored.
                boolean changedInstance = composerImpl.f(mutableState);
                Object rememberedValue = composerImpl.K();
                if (changedInstance || rememberedValue == i0.l.a) {
                    rememberedValue = new StateCallback(mutableState, 21);
                    composerImpl.i0(rememberedValue);
                }
                // The icon content is rebuilt through q0.d_2.e on each run, so it follows the
                // current Boolean.
                R6.b_2.b((Function0) rememberedValue, null, false, null,
                        q0.d_2.e(-341335276, new IconContent(iconRes, description, 3, (byte) 0), composerImpl),
                        composerImpl, 196608, 30);
                break;
            }
            case 4: {
                // True draws d0.v2_2.a with default arguments. False draws a resource string
                // styled with field n of the value read through d0.v4_2.a.
                if ((Boolean) this.state.getValue()) {
                    composerImpl.X(1910450881);
                    d0.v2_2.a(null, 0L, 0.0F, 0L, 0, composerImpl, 0, 31);
                    composerImpl.p(false);
                } else {
                    composerImpl.X(1910520941);
                    String text = T3.g_2.S(composerImpl, 2131886255);
                    e1.P_2 textStyle = ((d0.u4_2) composerImpl.j(d0.v4_2.a)).n;
                    d0.o4_2.b(text, null, 0L, 0L, i1.B_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl,
                            196608, 0, 65502);
                    composerImpl.p(false);
                }
                break;
            }
            case 5:
                // Unboxing here, and in cases 3, 4 and 9, throws NullPointerException if state
                // holds null.
                d0.t0_2.a.a(0, composerImpl, null, (Boolean) this.state.getValue());
                break;
            case 6:
                // Case 6 needs state to hold an ImageEditorState and reads its size and brush
                // colour. Any other type throws ClassCastException.
                CommonComposables.BrushPreview(((ImageEditorState) this.state.getValue()).getSize(),
                        ((ImageEditorState) this.state.getValue()).getBrushColor_0d7_KjU(), composerImpl, 0);
                break;
            case 7: {
                // Cases 7 and 8 use StateAction with codes 25 and 26. Case 7 calls d0.x2_2.a,
                // which takes one more argument before the content lambda than the f call in case
                // 8.
                Object rememberedValue = composerImpl.K();
                if (rememberedValue == i0.l.a) {
                    rememberedValue = new StateAction(this.state, 25);
                    composerImpl.i0(rememberedValue);
                }
                d0.x2_2.a((Function0) rememberedValue, null, false, null, null, null, null, null, EditorComposableLambdas.firstButtonContent, composerImpl, 805306374, 510);
                break;
            }
            case 8: {
                Object rememberedValue = composerImpl.K();
                if (rememberedValue == i0.l.a) {
                    rememberedValue = new StateAction(this.state, 26);
                    composerImpl.i0(rememberedValue);
                }
                d0.x2_2.f((Function0) rememberedValue, null, false, null, null, null, null, EditorComposableLambdas.secondButtonContent, composerImpl, 805306374, 510);
                break;
            }
            case 9: {
                // True shows a StatusMessage from a string resource and false shows d0.v2_2.a, the
                // reverse of the branch order in case 4.
                if ((Boolean) this.state.getValue()) {
                    composerImpl.X(907118360);
                    StatusComposables.StatusMessage(T3.g_2.S(composerImpl, 2131886889), composerImpl, 0);
                    composerImpl.p(false);
                } else {
                    composerImpl.X(907223202);
                    d0.v2_2.a(null, 0L, 0.0F, 0L, 0, composerImpl, 0, 31);
                    composerImpl.p(false);
                }
                break;
            }
            default: {
                // Any variant above 9 or below 0 lands here and uses a StateUpdater with code 4.
                Object rememberedValue = composerImpl.K();
                if (rememberedValue == i0.l.a) {
                    rememberedValue = new StateUpdater(this.state, 4);
                    composerImpl.i0(rememberedValue);
                }
                d0.x2_2.f((Function0) rememberedValue, null, false, null, null, null, null, ScreenComposableLambdas.buttonContent, composerImpl, 805306374, 510);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
