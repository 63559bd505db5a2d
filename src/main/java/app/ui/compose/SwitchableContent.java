/*
 * Composable content chosen by kind. Kind 2 passes the Boolean state and content wrapping onToggle
 * to androidx.compose.animation.b_2.c. Every other kind shows ComposeScreensKt.DeleteConfirmDialog
 * with the state's value, onToggle and a third action. That action is built on the same state and
 * is created only when K() returns i0.l.a. The two-argument constructor always yields kind 2.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableContent implements Function2 {

    public final int kind;
    /**
     * Passed as the second argument of DeleteConfirmDialog in the dialog kinds and wrapped in
     * StringActionContent in kind 2.
     */
    public final Function0 onToggle;
    /**
     * Must hold a non-null Boolean. Every branch that reads it unboxes the value, so a null throws
     * NullPointerException.
     */
    public final MutableState checkedState;

    /**
     * Passing kind 2 here behaves the same as the two-argument constructor.
     */
    public SwitchableContent(Function0 onDelete, MutableState showDialog, int kind) {
        this.kind = kind;
        this.onToggle = onDelete;
        this.checkedState = showDialog;
    }

    public SwitchableContent(MutableState checked, Function0 onCheckedChange) {
        this.kind = 2;
        this.checkedState = checked;
        this.onToggle = onCheckedChange;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int i = this.kind;
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) changed;
        switch (i) {
            case 0: {
                // False only when the low two bits are exactly 2, e.g. 2 or 6; 0, 1 and 3 give
                // true. When N returns false, Q runs instead and nothing else happens.
                boolean shouldRun = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.N(intValue & 1, shouldRun)) {
                    MutableState showDialog = this.checkedState;
                    boolean booleanValue = ((Boolean) showDialog.getValue()).booleanValue();
                    Object rememberedValue = composerImpl.K();
                    // A new action is created only when K() returns the i0.l.a marker, and it is
                    // then passed to i0. Otherwise the object K() returned is cast and used, so it
                    // must be a Function0.
                    if (rememberedValue == i0.l.a) {
                        rememberedValue = new StateToggleAction(showDialog, 3);
                        composerImpl.i0(rememberedValue);
                    }
                    ComposeScreensKt.DeleteConfirmDialog(booleanValue, this.onToggle, (Function0) rememberedValue, composerImpl, 384);
                    return Unit.INSTANCE;
                }
                composerImpl.Q();
                return Unit.INSTANCE;
            }
            case 1: {
                boolean shouldRun = (intValue & 3) != 2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.N(intValue & 1, shouldRun)) {
                    MutableState showDialog2 = this.checkedState;
                    boolean booleanValue2 = ((Boolean) showDialog2.getValue()).booleanValue();
                    Object rememberedValue2 = composerImpl2.K();
                    if (rememberedValue2 == i0.l.a) {
                        // Differs from kind 0 only in the kind number given to StateToggleAction.
                        rememberedValue2 = new StateToggleAction(showDialog2, 16);
                        composerImpl2.i0(rememberedValue2);
                    }
                    ComposeScreensKt.DeleteConfirmDialog(booleanValue2, this.onToggle, (Function0) rememberedValue2, composerImpl2, 384);
                    return Unit.INSTANCE;
                }
                composerImpl2.Q();
                return Unit.INSTANCE;
            }
            case 2: {
                boolean shouldRun = (intValue & 3) != 2;
                ComposerImpl composerImpl5 = (ComposerImpl) composer2;
                if (composerImpl5.N(intValue & 1, shouldRun)) {
                    // Unlike the dialog kinds, nothing is remembered here. The state is read
                    // directly, and onToggle is wrapped in a StringActionContent of kind 3 through
                    // q0.d_2.e.
                    androidx.compose.animation.b_2.c(((Boolean) this.checkedState.getValue()).booleanValue(), null, v.J_2.a(null, 3), v.J_2.b(null, 3), null, q0.d_2.e(-1336795216, new StringActionContent(3, this.onToggle), composerImpl5), composerImpl5, 200064, 18);
                    return Unit.INSTANCE;
                }
                composerImpl5.Q();
                return Unit.INSTANCE;
            }
            case 3: {
                boolean shouldRun = (intValue & 3) != 2;
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                if (composerImpl3.N(intValue & 1, shouldRun)) {
                    MutableState showDialog3 = this.checkedState;
                    boolean booleanValue3 = ((Boolean) showDialog3.getValue()).booleanValue();
                    Object rememberedValue3 = composerImpl3.K();
                    if (rememberedValue3 == i0.l.a) {
                        // Kinds 3 and default use StateActionLambda rather than StateToggleAction,
                        // with kinds 6 and 9.
                        rememberedValue3 = new StateActionLambda(showDialog3, 6);
                        composerImpl3.i0(rememberedValue3);
                    }
                    ComposeScreensKt.DeleteConfirmDialog(booleanValue3, this.onToggle, (Function0) rememberedValue3, composerImpl3, 384);
                    return Unit.INSTANCE;
                }
                composerImpl3.Q();
                return Unit.INSTANCE;
            }
            // Covers kind 4 and any value outside 0 to 3, including negatives.
            default: {
                boolean shouldRun = (intValue & 3) != 2;
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                if (composerImpl4.N(intValue & 1, shouldRun)) {
                    MutableState showDialog4 = this.checkedState;
                    boolean booleanValue4 = ((Boolean) showDialog4.getValue()).booleanValue();
                    Object rememberedValue4 = composerImpl4.K();
                    if (rememberedValue4 == i0.l.a) {
                        rememberedValue4 = new StateActionLambda(showDialog4, 9);
                        composerImpl4.i0(rememberedValue4);
                    }
                    ComposeScreensKt.DeleteConfirmDialog(booleanValue4, this.onToggle, (Function0) rememberedValue4, composerImpl4, 384);
                    return Unit.INSTANCE;
                }
                composerImpl4.Q();
                return Unit.INSTANCE;
            }
        }
    }
}
