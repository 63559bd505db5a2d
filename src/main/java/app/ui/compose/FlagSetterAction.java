/*
 * No-argument callback that writes a boolean into a MutableState flag and runs a wrapped action,
 * with kind deciding both the value and the order. Kinds 0, 1, 3, 5 and 8 to 11 clear the flag
 * before the action. Kinds 6 and 7 run the action and then clear the flag. Kind 2 runs the action
 * and then sets the flag to true. Kind 4 and any other value set the flag to true first.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetterAction implements Function0 {
    public final androidx.compose.runtime.MutableState flag;
    public final Function0 action;
    public final int kind;

    /**
     * Kinds above 11 and negative kinds fall to the default branch, which sets the flag to true
     * before the action.
     */
    public FlagSetterAction(Function0 action, androidx.compose.runtime.MutableState flag, int kind) {
        this.kind = kind;
        this.action = action;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        // Order matters if the action reads the flag: in the flag-first branches it sees the new
        // value, while in kinds 2, 6 and 7 it still sees the old one.
        switch (kind) {
            case 0:
                {
                    flag.setValue(false);
                    action.invoke();
                    break;
                }
            case 1:
                {
                    flag.setValue(false);
                    action.invoke();
                    break;
                }
            case 2:
                {
                    // The flag is written only after action returns, so if the action throws, the
                    // flag keeps its old value; kinds 6 and 7 behave the same way with false.
                    action.invoke();
                    flag.setValue(true);
                    break;
                }
            case 3:
                {
                    flag.setValue(false);
                    action.invoke();
                    break;
                }
            case 4:
                {
                    flag.setValue(true);
                    action.invoke();
                    break;
                }
            case 5:
                {
                    flag.setValue(false);
                    action.invoke();
                    break;
                }
            case 6:
                {
                    action.invoke();
                    flag.setValue(false);
                    break;
                }
            case 7:
                {
                    action.invoke();
                    flag.setValue(false);
                    break;
                }
            case 8:
                {
                    flag.setValue(false);
                    action.invoke();
                    break;
                }
            case 9:
                {
                    flag.setValue(false);
                    action.invoke();
                    break;
                }
            case 10:
                {
                    flag.setValue(false);
                    action.invoke();
                    break;
                }
            case 11:
                {
                    flag.setValue(false);
                    action.invoke();
                    break;
                }
            default:
                {
                    flag.setValue(true);
                    action.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
