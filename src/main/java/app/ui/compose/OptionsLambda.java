/*
 * Two-argument function that, when invoked, calls one of two composables with the same captured
 * flag, two actions and change word. Variant 0 picks ToggleComposables.ToggleActions, and any
 * other value picks OptionComposables.OptionActions.
 */
package app.ui.compose;

import D9.Unit;
import U9.Function0;
import U9.Function2;
import i0.Composer;

public final class OptionsLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int variant;
    public final boolean flag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    /**
     * variant comes last among the constructor arguments even though it is assigned first.
     */
    public OptionsLambda(boolean flag, Function0 firstAction, Function0 secondAction, int changed, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer changedArg = (Integer) obj2;
        switch (i) {
            case 0: {
                // The passed Integer is only unboxed, so null throws; its value is discarded, and
                // the stored changed word with bit 0 set is passed instead.
                changedArg.intValue();
                int flags = i0.y_2.E(this.changed | 1);
                ToggleComposables.ToggleActions(this.flag, this.firstAction, this.secondAction, composer, flags);
                break;
            }
            default: {
                changedArg.intValue();
                int flags = i0.y_2.E(this.changed | 1);
                OptionComposables.OptionActions(this.flag, this.firstAction, this.secondAction, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
