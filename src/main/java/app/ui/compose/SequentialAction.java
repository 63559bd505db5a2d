/*
 * A no-argument action that runs two stored actions one after the other and returns Unit. The
 * variant chosen at construction selects a switch branch, but every branch makes the same two
 * calls, so any int, including negatives or values above 9, gives the same result.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialAction implements Function0 {
    public final Function0 first;
    public final int variant;
    public final Function0 second;

    /**
     * Both actions are taken as given and are not checked for null.
     */
    public SequentialAction(Function0 function0, Function0 function02, int variant) {
        this.variant = variant;
        this.first = function0;
        this.second = function02;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every variant runs both actions in order.
        switch (variant) {
            case 0:
                // second starts only after first returns. If first throws, second never runs and
                // the exception passes to the caller. A null first throws NullPointerException
                // before anything runs, while a null second fails only after first has finished.
                this.first.invoke();
                this.second.invoke();
                break;
            case 1:
                this.first.invoke();
                this.second.invoke();
                break;
            case 2:
                this.first.invoke();
                this.second.invoke();
                break;
            case 3:
                this.first.invoke();
                this.second.invoke();
                break;
            case 4:
                this.first.invoke();
                this.second.invoke();
                break;
            case 5:
                this.first.invoke();
                this.second.invoke();
                break;
            case 6:
                this.first.invoke();
                this.second.invoke();
                break;
            case 7:
                this.first.invoke();
                this.second.invoke();
                break;
            case 8:
                this.first.invoke();
                this.second.invoke();
                break;
            case 9:
                this.first.invoke();
                this.second.invoke();
                break;
            default:
                this.first.invoke();
                this.second.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
