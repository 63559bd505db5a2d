/*
 * Wraps a no-argument action as a Function0 that returns Unit. The index field picks one of
 * twenty-three switch branches, cases 0 to 21 plus default. Every branch invokes the wrapped
 * action once, so the outcome is the same for any index, and negative or larger values fall to the
 * default branch.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int index;
    public final Function0 action;

    /**
     * index does not change what invoke does; action must be non-null, since every branch calls
     * it.
     */
    public DelegatingAction(int index, Function0 function0) {
        this.index = index;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // The action's own return value is dropped, and callers always get Unit.INSTANCE. An
        // exception thrown by the action passes straight through.
        switch (this.index) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                break;
            case 2:
                this.action.invoke();
                break;
            case 3:
                this.action.invoke();
                break;
            case 4:
                this.action.invoke();
                break;
            case 5:
                this.action.invoke();
                break;
            case 6:
                this.action.invoke();
                break;
            case 7:
                this.action.invoke();
                break;
            case 8:
                this.action.invoke();
                break;
            case 9:
                this.action.invoke();
                break;
            case 10:
                this.action.invoke();
                break;
            case 11:
                this.action.invoke();
                break;
            case 12:
                this.action.invoke();
                break;
            case 13:
                this.action.invoke();
                break;
            case 14:
                this.action.invoke();
                break;
            case 15:
                this.action.invoke();
                break;
            case 16:
                this.action.invoke();
                break;
            case 17:
                this.action.invoke();
                break;
            case 18:
                this.action.invoke();
                break;
            case 19:
                this.action.invoke();
                break;
            case 20:
                this.action.invoke();
                break;
            case 21:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
